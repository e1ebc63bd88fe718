/*
 * Gson model for one specification line: a Value and Description text pair, both read-only after
 * parsing.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSpecification {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Description")
    @Expose
    private String description;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
