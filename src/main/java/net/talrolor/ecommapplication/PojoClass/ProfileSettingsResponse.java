/*
 * Gson model for the user profile: name, email, phone, three address lines, state and country
 * names and pincode, all Strings read through getters.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileSettingsResponse {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("ContactNo")
    @Expose
    private String contactNo;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * Address3 has no counterpart in GetAddress, whose address lines stop at Address2.
     */
    @SerializedName("Address3")
    @Expose
    private String address3;
    /**
     * Statename and CountryName hold display names only; unlike GetAddress, there are no StateId
     * or CountryId fields here.
     */
    @SerializedName("Statename")
    @Expose
    private String statename;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * A missing key leaves its field null, and every getter passes that null through unchanged.
     */
    @SerializedName("Pincode")
    @Expose
    private String pincode;

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getStatename() {
        return statename;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPincode() {
        return pincode;
    }
}
