/*
 * Wraps the BookingList array of an order reply for Gson. The list stays null when the key is
 * absent, so callers must check it before iterating.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderResponse {
    @SerializedName("BookingList")
    @Expose
    private ArrayList<OrderList> bookingList = null;

    public ArrayList<OrderList> getBookingList() {
        return bookingList;
    }

    public void setBookingList(ArrayList<OrderList> bookingList) {
        this.bookingList = bookingList;
    }

}
