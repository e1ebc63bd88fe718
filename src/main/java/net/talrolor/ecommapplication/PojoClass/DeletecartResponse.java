/*
 * Holds a status reply that Gson reads from JSON: a code and message, a cart product count, and
 * further fields typed as Object whose JSON shape is left open. The accessors only read and write
 * the fields.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletecartResponse {
    /**
     * The code is text, so compare it with equals rather than ==.
     */
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Object-typed fields keep whatever JSON arrives and stay null when the key is absent; under
     * Gson's default handling a number becomes a Double.
     */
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
     * The count arrives as a String here, unlike the Object-typed field with the same key in
     * InsertAddressResponse. Parse it before using it as a number: Integer.parseInt("3") gives 3.
     */
    @SerializedName("cartproductcount")
    @Expose
    private String cartproductcount;
    @SerializedName("username")
    @Expose
    private String username;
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
