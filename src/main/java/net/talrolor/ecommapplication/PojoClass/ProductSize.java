/*
 * Gson model linking a product to a size, with the product-size id, the general size id and the
 * display name.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSize {

    @SerializedName("ProductSizeId")
    @Expose
    private Integer productSizeId;
    @SerializedName("SizeId")
    @Expose
    private Integer sizeId;
    @SerializedName("SizeName")
    @Expose
    private String sizeName;

    public Integer getProductSizeId() {
        return productSizeId;
    }

    /**
     * ProductSize and SizeList both read the SizeId key, so the same id value can appear in both.
     */
    public Integer getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }
}
