/*
 * Holds one keyword record read by Gson from JSON, pairing a keyword's text and id with a provider
 * id and product ids. Each field is filled from the key in its @SerializedName, and the accessors
 * only read and write it.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordList {
    @SerializedName("ProviderId")
    @Expose
    private Integer providerId;
    @SerializedName("KeywordId")
    @Expose
    private Integer keywordId;
    @SerializedName("KeyWord")
    @Expose
    private String keyWord;
    /**
     * All ids are boxed Integers, so an absent key leaves null. Compare two ids with equals, since
     * == on Integer compares references outside the small cached range.
     */
    @SerializedName("KeywordProductId")
    @Expose
    private Integer keywordProductId;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;

    public Integer getKeywordProductId() {
        return keywordProductId;
    }

    public void setKeywordProductId(Integer keywordProductId) {
        this.keywordProductId = keywordProductId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(Integer keywordId) {
        this.keywordId = keywordId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }
}
