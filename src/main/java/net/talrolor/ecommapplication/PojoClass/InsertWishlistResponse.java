/*
 * Wishlist-insert response that adds the BoolWishlist flag to the members of DeletecartResponse; a
 * missing key reads as false.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertWishlistResponse extends DeletecartResponse {

    @SerializedName("BoolWishlist")
    @Expose
    private boolean boolWishlist;

    public boolean getBoolWishlist() {
        return boolWishlist;
    }
}
