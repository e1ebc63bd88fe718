/*
 * Gson model for a weight option, with a selection flag for the UI.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeightList {

    @SerializedName("WeightId")
    @Expose
    private Integer weightId;
    /**
     * Bound to the key Weightname, while the getter is spelled getWeightName.
     */
    @SerializedName("Weightname")
    @Expose
    private String weightname;
    /**
     * No Gson annotation; it starts false, and only setSelected changes it.
     */
    private boolean isSelected;

    public Integer getWeightId() {
        return weightId;
    }

    public String getWeightName() {
        return weightname;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
