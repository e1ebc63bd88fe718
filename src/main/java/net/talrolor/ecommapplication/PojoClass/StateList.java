/*
 * Holds one state entry with an id, a name, a validity flag and a country id. Gson fills it from
 * the matching JSON keys, or code builds it through the four-argument constructor.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateList {

    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * Isvalid is kept as a raw String, so any test on it is a string comparison against whatever
     * text the server sends.
     */
    @SerializedName("Isvalid")
    @Expose
    private String isvalid;
    @SerializedName("CountryId")
    @Expose
    private Integer countryId;

    /**
     * The class has no no-argument constructor, so Gson creates parsed instances without running
     * this one and sets the fields by reflection. It runs only when code calls it directly, and it
     * stores the arguments as given, nulls included.
     */
    public StateList(Integer stateId, String stateName, String isvalid, Integer countryId) {
        this.stateId = stateId;
        this.stateName = stateName;
        this.isvalid = isvalid;
        this.countryId = countryId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

}
