/*
 * Gson model for the details of one order: the transaction number, the customer's name and
 * address, the money figures, the booking status and the ordered products as a list. Gson fills
 * each field from the key in its annotation, and the getters only read the values back, so nothing
 * here computes or checks a total.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailsResponse {

    @SerializedName("TransactionNo")
    @Expose
    private String transactionNo;
    @SerializedName("Customername")
    @Expose
    private String customername;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    /**
     * Subtotal, GrandTotal, OfferAmount, TotalTax and Deliverycharge all arrive as Strings, so any
     * sum or comparison needs them parsed first, and a missing key leaves null.
     */
    @SerializedName("Subtotal")
    @Expose
    private String subtotal;
    @SerializedName("GrandTotal")
    @Expose
    private String grandTotal;
    @SerializedName("OfferAmount")
    @Expose
    private String offerAmount;
    @SerializedName("TotalTax")
    @Expose
    private String totalTax;
    @SerializedName("Deliverycharge")
    @Expose
    private String deliverycharge;
    /**
     * The booking status is free text from the server, and no values are checked here.
     */
    @SerializedName("BookingStatus")
    @Expose
    private String bookingStatus;
    /**
     * Initialized to null, so for an order whose JSON lacks Products, getProducts returns null
     * instead of an empty list.
     */
    @SerializedName("Products")
    @Expose
    private ArrayList<OrderProductlist> products = null;

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getCustomername() {
        return customername;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getDeliverycharge() {
        return deliverycharge;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public ArrayList<OrderProductlist> getProducts() {
        return products;
    }
}
