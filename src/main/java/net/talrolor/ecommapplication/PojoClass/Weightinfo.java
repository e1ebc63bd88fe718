/*
 * Pairs a display name with the list of ProductWeight entries read from the WeightDisPlayName and
 * ProductWeights JSON keys.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Weightinfo {
    @SerializedName("WeightDisPlayName")
    @Expose
    private String weightDisPlayName;
    /**
     * Starts null and stays null when the key is missing, so callers must null-check before
     * iterating. The getter returns this same list, not a copy.
     */
    @SerializedName("ProductWeights")
    @Expose
    private ArrayList<ProductWeight> productWeights = null;

    public String getWeightDisPlayName() {
        return weightDisPlayName;
    }

    public void setWeightDisPlayName(String weightDisPlayName) {
        this.weightDisPlayName = weightDisPlayName;
    }

    public ArrayList<ProductWeight> getProductWeights() {
        return productWeights;
    }

    public void setProductWeights(ArrayList<ProductWeight> productWeights) {
        this.productWeights = productWeights;
    }
}
