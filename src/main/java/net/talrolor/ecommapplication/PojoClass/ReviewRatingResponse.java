/*
 * Wraps the review list Gson reads from the Productreviews key. The list stays null, not empty,
 * when the key is missing, so callers must null-check it before iterating.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRatingResponse {

    @SerializedName("Productreviews")
    @Expose
    private ArrayList<ReviewRatingList> productreviews = null;

    public ArrayList<ReviewRatingList> getProductreviews() {
        return productreviews;
    }

    public void setProductreviews(ArrayList<ReviewRatingList> productreviews) {
        this.productreviews = productreviews;
    }

}
