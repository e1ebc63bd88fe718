/*
 * Gson model for a size option, plus a selection flag kept for the UI.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SizeList {

    @SerializedName("SizeId")
    @Expose
    private Integer sizeId;
    @SerializedName("SizeName")
    @Expose
    private String sizeName;
    /**
     * Carries no Gson annotation; it starts false, and setSelected is the only code here that
     * changes it.
     */
    private boolean isSelected;

    public Integer getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
