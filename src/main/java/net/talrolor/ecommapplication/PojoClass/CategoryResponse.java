/*
 * Gson wrapper that holds the list found under the JSON key Category.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("Category")
    @Expose
    private ArrayList<CategoryList> category = null;

    public ArrayList<CategoryList> getCategory() {
        return category;
    }
}
