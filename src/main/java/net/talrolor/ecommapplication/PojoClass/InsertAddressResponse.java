/*
 * Holds a status reply read by Gson from JSON. It has the same keys as DeletecartResponse, but
 * cartproductcount and username are typed as Object. The accessors only read and write the fields.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertAddressResponse {
    /**
     * Compare the code text with equals. A missing key leaves null, so putting a constant on the
     * left of equals avoids NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("AppId")
    @Expose
    private Object appId;
    @SerializedName("userid")
    @Expose
    private Object userid;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * As Object, a numeric count arrives as a Double under Gson's default handling, so 3 reads
     * back as 3.0. Cast it to Number and call intValue before integer use.
     */
    @SerializedName("cartproductcount")
    @Expose
    private Object cartproductcount;
    /**
     * The Object type lets any JSON shape through, so callers must check the runtime type before
     * casting to String.
     */
    @SerializedName("username")
    @Expose
    private Object username;
    @SerializedName("OTP")
    @Expose
    private Object oTP;
    @SerializedName("Expirefrom")
    @Expose
    private Object expirefrom;
    @SerializedName("ExpireTo")
    @Expose
    private Object expireTo;

    public Object getAppId() {
        return appId;
    }

    public void setAppId(Object appId) {
        this.appId = appId;
    }

    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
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

    public Object getExpirefrom() {
        return expirefrom;
    }

    public void setExpirefrom(Object expirefrom) {
        this.expirefrom = expirefrom;
    }

    public Object getExpireTo() {
        return expireTo;
    }

    public void setExpireTo(Object expireTo) {
        this.expireTo = expireTo;
    }
}
