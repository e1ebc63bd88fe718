/*
 * Gson wrapper that returns the products found under Productlist.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitFilterResponse {

    @SerializedName("Productlist")
    @Expose
    private ArrayList<ProductList> productlist = null;

    public ArrayList<ProductList> getProductlist() {
        return productlist;
    }
}
