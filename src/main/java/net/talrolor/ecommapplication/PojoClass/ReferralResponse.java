/*
 * Gson model for a user's referral details: the code, a price and a maximum count.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralResponse {

    @SerializedName("ReferalCode")
    @Expose
    private String referalCode;
    /**
     * ReferalPrice and MaxCount are Strings, so using them as numbers needs parsing first.
     */
    @SerializedName("ReferalPrice")
    @Expose
    private String referalPrice;
    @SerializedName("MaxCount")
    @Expose
    private String maxCount;

    public String getReferalCode() {
        return referalCode;
    }

    public String getReferalPrice() {
        return referalPrice;
    }

    public String getMaxCount() {
        return maxCount;
    }
}
