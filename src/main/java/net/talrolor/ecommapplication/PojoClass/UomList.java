/*
 * Pairs a unit id and a unit name, which Gson parses, with a local selection flag kept on the same
 * object.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UomList {

    @SerializedName("UOMId")
    @Expose
    private Integer uOMId;
    @SerializedName("UOMName")
    @Expose
    private String uOMName;
    private boolean isSelected;

    public Integer getUOMId() {
        return uOMId;
    }

    public void setUOMId(Integer uOMId) {
        this.uOMId = uOMId;
    }

    public String getUOMName() {
        return uOMName;
    }

    public void setUOMName(String uOMName) {
        this.uOMName = uOMName;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
