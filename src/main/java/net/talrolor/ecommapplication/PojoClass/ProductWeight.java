/*
 * Holds one weight option of a product as parsed by Gson: it links a product id and a weight id
 * with a weight display name and a unit id. Each field is filled from the exact JSON key in its
 * @SerializedName, and the accessors are plain pass-throughs.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductWeight {

    @SerializedName("ProductWeightId")
    @Expose
    private Integer productWeightId;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("WeightId")
    @Expose
    private Integer weightId;
    @SerializedName("Weightname")
    @Expose
    private String weightname;
    /**
     * A primitive int, unlike the other ids. Gson skips null values for primitive fields, so a
     * missing or null UOMId leaves 0 rather than null.
     */
    @SerializedName("UOMId")
    @Expose
    private int uomId;

    public Integer getProductWeightId() {
        return productWeightId;
    }

    public void setProductWeightId(Integer productWeightId) {
        this.productWeightId = productWeightId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getWeightId() {
        return weightId;
    }

    public void setWeightId(Integer weightId) {
        this.weightId = weightId;
    }

    public String getWeightname() {
        return weightname;
    }

    public void setWeightname(String weightname) {
        this.weightname = weightname;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

}
