/*
 * Groups, for one colour, its display name with the images and ProductColour entries that Gson
 * reads from the JSON keys on each field.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Colourinfo {

    /**
     * The key's mixed casing must be matched exactly, since Gson matches keys case-sensitively.
     */
    @SerializedName("ColourDisPlayName")
    @Expose
    private String colourDisPlayName;
    /**
     * Both lists stay null when their key is absent, so check them before iterating.
     */
    @SerializedName("imagelist")
    @Expose
    private ArrayList<Imagelist> imagelist = null;
    @SerializedName("ProductColours")
    @Expose
    private ArrayList<ProductColour> productColours = null;

    public String getColourDisPlayName() {
        return colourDisPlayName;
    }

    public void setColourDisPlayName(String colourDisPlayName) {
        this.colourDisPlayName = colourDisPlayName;
    }

    public ArrayList<Imagelist> getImagelist() {
        return imagelist;
    }

    public void setImagelist(ArrayList<Imagelist> imagelist) {
        this.imagelist = imagelist;
    }

    public ArrayList<ProductColour> getProductColours() {
        return productColours;
    }

    public void setProductColours(ArrayList<ProductColour> productColours) {
        this.productColours = productColours;
    }
}
