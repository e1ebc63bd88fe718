/*
 * Gson model for one brand entry, binding the JSON keys BrandId, BrandName and BrandImage to
 * private fields read through plain getters.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandList {

    @SerializedName("BrandId")
    @Expose
    private Integer brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;
    @SerializedName("BrandImage")
    @Expose
    private String brandImage;

    /**
     * Returns null rather than 0 when the key was absent, so unboxing it needs a check.
     */
    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }
}
