/*
 * Gson model for one review: the rating, the reviewer's user name and the review text.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewRatingList {

    /**
     * Rating is a String, so averaging ratings needs each one parsed first.
     */
    @SerializedName("Rating")
    @Expose
    private String rating;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Review")
    @Expose
    private String review;

    public String getRating() {
        return rating;
    }

    public String getUserName() {
        return userName;
    }

    public String getReview() {
        return review;
    }
}
