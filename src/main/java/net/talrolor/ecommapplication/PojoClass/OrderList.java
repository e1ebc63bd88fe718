/*
 * Gson model for one row of an order history: the booking id, transaction number, customer name
 * and address, item count, amount and date. Each field is set only by Gson from its annotated key
 * and is read back through a getter.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderList {

    /**
     * The only boxed Integer here; it is null when BookingId is missing.
     */
    @SerializedName("BookingId")
    @Expose
    private Integer bookingId;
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
     * BookingCount, BookingAmount and BookingDate are all Strings, so the date is not parsed, and
     * counts or amounts need converting before use.
     */
    @SerializedName("BookingCount")
    @Expose
    private String bookingCount;
    @SerializedName("BookingAmount")
    @Expose
    private String bookingAmount;
    @SerializedName("BookingDate")
    @Expose
    private String bookingDate;

    public Integer getBookingId() {
        return bookingId;
    }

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

    public String getBookingCount() {
        return bookingCount;
    }

    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingDate() {
        return bookingDate;
    }
}
