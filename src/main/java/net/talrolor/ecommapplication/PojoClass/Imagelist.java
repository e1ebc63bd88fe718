/*
 * Gson model holding a single image value read from the JSON key Image.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Imagelist {

    @SerializedName("Image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
