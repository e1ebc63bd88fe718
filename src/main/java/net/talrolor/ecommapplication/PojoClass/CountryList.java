/*
 * Country entry that Gson can fill from JSON and that code can also build directly through its
 * constructor.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryList {

    @SerializedName("CountryId")
    @Expose
    private Integer countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * Isvalid is stored as a String and has no getter, so only Gson or the constructor can set it.
     */
    @SerializedName("Isvalid")
    @Expose
    private String isvalid;

    public CountryList(Integer countryId, String countryName, String isvalid) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.isvalid = isvalid;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
