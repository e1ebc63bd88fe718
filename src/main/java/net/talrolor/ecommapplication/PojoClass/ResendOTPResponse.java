/*
 * Holds a server reply with the same nine JSON keys as RegisterResponse, except that username,
 * cartproductcount and OTP are typed Object here instead of String. Gson maps each field from its
 * exact key, and absent keys leave null. The two classes share no supertype, so code that handles
 * both must read each one separately.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOTPResponse {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("AppId")
    @Expose
    private Object appId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * As an Object, username accepts any JSON shape, and a JSON string arrives as a String.
     */
    @SerializedName("username")
    @Expose
    private Object username;
    /**
     * A numeric count comes back as a Double: for example, 3 becomes 3.0, so toString() gives
     * "3.0" rather than the "3" a String field would hold.
     */
    @SerializedName("cartproductcount")
    @Expose
    private Object cartproductcount;
    /**
     * A JSON string here arrives as a String and a JSON number as a Double, so callers must handle
     * both before comparing the value with user input.
     */
    @SerializedName("OTP")
    @Expose
    private Object oTP;
    /**
     * The expiry fields stay Strings, as in RegisterResponse, so the same parsing applies to both
     * replies.
     */
    @SerializedName("Expirefrom")
    @Expose
    private String expirefrom;
    @SerializedName("ExpireTo")
    @Expose
    private String expireTo;

    public Object getAppId() {
        return appId;
    }

    public void setAppId(Object appId) {
        this.appId = appId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public Object getCartproductcount() {
        return cartproductcount;
    }

    public void setCartproductcount(Object cartproductcount) {
        this.cartproductcount = cartproductcount;
    }

    public Object getOTP() {
        return oTP;
    }

    public void setOTP(Object oTP) {
        this.oTP = oTP;
    }

    public String getExpirefrom() {
        return expirefrom;
    }

    public void setExpirefrom(String expirefrom) {
        this.expirefrom = expirefrom;
    }

    public String getExpireTo() {
        return expireTo;
    }

    public void setExpireTo(String expireTo) {
        this.expireTo = expireTo;
    }
}
