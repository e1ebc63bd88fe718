package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertWishlistResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("BoolWishlist")
    @Expose
    private boolean boolWishlist;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getBoolWishlist() {
        return boolWishlist;
    }
}
