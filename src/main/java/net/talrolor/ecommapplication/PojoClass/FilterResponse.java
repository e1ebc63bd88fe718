/*
 * Holds the filter options Gson reads from JSON: lists of sizes, colours, weights and units, plus
 * price bounds. The accessors only pass these values through, and nothing here checks that
 * MinPrice is at most MaxPrice.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterResponse {

    /**
     * Each list stays null when its key is absent and is empty when the JSON array is empty.
     * Callers must handle both cases before building filter choices.
     */
    @SerializedName("lstsize")
    @Expose
    private ArrayList<SizeList> lstsize = null;
    @SerializedName("lstcolor")
    @Expose
    private ArrayList<ColorList> lstcolor = null;
    @SerializedName("lstweight")
    @Expose
    private ArrayList<WeightList> lstweight = null;
    /**
     * Boxed bounds that are null when the key is missing, so a range such as 100 to 500 exists
     * only when both values arrived.
     */
    @SerializedName("MinPrice")
    @Expose
    private Integer minPrice;
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;
    @SerializedName("ProviderId")
    @Expose
    private Integer providerId;
    /**
     * The key's mixed casing must match exactly.
     */
    @SerializedName("lstUOM")
    @Expose
    private ArrayList<UomList> lstUOM = null;

    public ArrayList<SizeList> getLstsize() {
        return lstsize;
    }

    public void setLstsize(ArrayList<SizeList> lstsize) {
        this.lstsize = lstsize;
    }

    public ArrayList<ColorList> getLstcolor() {
        return lstcolor;
    }

    public void setLstcolor(ArrayList<ColorList> lstcolor) {
        this.lstcolor = lstcolor;
    }

    public ArrayList<WeightList> getLstweight() {
        return lstweight;
    }

    public void setLstweight(ArrayList<WeightList> lstweight) {
        this.lstweight = lstweight;
    }

    public ArrayList<UomList> getLstUOM() {
        return lstUOM;
    }

    public void setLstUOM(ArrayList<UomList> lstUOM) {
        this.lstUOM = lstUOM;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }
}
