/*
 * Booking-completion response that adds a transaction number, a total, a booking id, a file count
 * and a payment flag to the members of DeletecartResponse.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteBookingResponse extends DeletecartResponse {

    @SerializedName("filecount")
    @Expose
    private String filecount;
    @SerializedName("lsTransactionNo")
    @Expose
    private String lsTransactionNo;
    /**
     * The total arrives as text, so callers must parse it before doing arithmetic.
     */
    @SerializedName("Total")
    @Expose
    private String total;
    @SerializedName("Bookingid")
    @Expose
    private String bookingid;
    /**
     * Primitive boolean, so a missing payment key reads as false rather than null.
     */
    @SerializedName("payment")
    @Expose
    private boolean payment;

    public String getFilecount() {
        return filecount;
    }

    public String getLsTransactionNo() {
        return lsTransactionNo;
    }

    public String getTotal() {
        return total;
    }

    public String getBookingid() {
        return bookingid;
    }

    public boolean isPayment() {
        return payment;
    }
}
