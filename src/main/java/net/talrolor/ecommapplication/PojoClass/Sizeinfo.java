/*
 * Pairs a size label with the ProductSize entries Gson parses from the ProductSize array. The list
 * is null rather than empty when that key is absent, and the setter stores the caller's list
 * object itself.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Sizeinfo {

    @SerializedName("SizeDisPlayName")
    @Expose
    private String sizeDisPlayName;
    @SerializedName("ProductSize")
    @Expose
    private ArrayList<ProductSize> productSize = null;

    public String getSizeDisPlayName() {
        return sizeDisPlayName;
    }

    public void setSizeDisPlayName(String sizeDisPlayName) {
        this.sizeDisPlayName = sizeDisPlayName;
    }

    public ArrayList<ProductSize> getProductSize() {
        return productSize;
    }

    public void setProductSize(ArrayList<ProductSize> productSize) {
        this.productSize = productSize;
    }

}
