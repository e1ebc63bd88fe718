/*
 * Gson model for a color option that also carries a local selection flag for the UI.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorList {

    @SerializedName("ColorId")
    @Expose
    private Integer colorId;
    @SerializedName("ColorName")
    @Expose
    private String colorName;
    /**
     * Carries no Gson annotation, so it is not bound to a server key; it starts false, and
     * setSelected is the only code here that changes it.
     */
    private boolean isSelected;

    public Integer getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
