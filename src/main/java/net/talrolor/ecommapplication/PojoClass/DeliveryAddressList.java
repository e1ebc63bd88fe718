/*
 * Address entry that adds the server's AddressId to all the fields inherited from GetAddress.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddressList extends GetAddress {

    @SerializedName("AddressId")
    @Expose
    private Integer addressId;

    public Integer getAddressId() {
        return addressId;
    }
}
