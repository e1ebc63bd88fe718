/*
 * Gson model linking a product to a color, with the product-color id, the general color id and the
 * color code text.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductColour {

    @SerializedName("ProductColorId")
    @Expose
    private Integer productColorId;
    @SerializedName("ColorId")
    @Expose
    private Integer colorId;
    @SerializedName("Colorcode")
    @Expose
    private String colorcode;

    /**
     * These boxed ids read null when their keys are absent.
     */
    public Integer getProductColorId() {
        return productColorId;
    }

    public Integer getColorId() {
        return colorId;
    }

    public String getColorcode() {
        return colorcode;
    }
}
