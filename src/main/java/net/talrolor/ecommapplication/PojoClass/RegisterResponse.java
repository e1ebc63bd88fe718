/*
 * Holds a server reply parsed by Gson: user id and name, a message and code, a cart count, an OTP
 * and two expiry values. Each field is matched to its exact JSON key and left null when that key
 * is absent. Almost every value, including the count and the expiry times, is held as a String for
 * callers to parse, while AppId is untyped.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * Typed Object, so a JSON string, a number (as Double) or a nested value all fit here. Check
     * the runtime type before casting.
     */
    @SerializedName("AppId")
    @Expose
    private Object appId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * A String, not a number, so a value such as "3" needs Integer.parseInt before use, and that
     * call throws on empty or non-numeric text.
     */
    @SerializedName("cartproductcount")
    @Expose
    private String cartproductcount;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    /**
     * The expiry bounds arrive as plain Strings with no date format fixed here. Any comparison
     * depends on the caller parsing both the same way.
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCartproductcount() {
        return cartproductcount;
    }

    public void setCartproductcount(String cartproductcount) {
        this.cartproductcount = cartproductcount;
    }

    public String getOTP() {
        return oTP;
    }

    public void setOTP(String oTP) {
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
