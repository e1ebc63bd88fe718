/*
 * Gson model for one category entry; each field is filled from the JSON key named in its
 * annotation, and all four are read-only through getters.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("ISSubCategory")
    @Expose
    private Boolean iSSubCategory;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Boxed Boolean that is null when ISSubCategory is missing, so testing it directly in an if
     * would throw on unboxing.
     */
    public Boolean getISSubCategory() {
        return iSSubCategory;
    }
}
