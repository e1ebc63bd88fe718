/*
 * Gson-mapped reply to a booking hash request: a status and message, booking and transaction ids,
 * the paid amount, four hash strings and many booking details. Each field is tied to its JSON key
 * by SerializedName, so renaming a Java field keeps the mapping, while changing an annotation
 * string changes which key is read. Most detail fields are typed Object, so Gson stores them in
 * whatever shape the JSON has instead of converting them. The accessors only read and write the
 * fields, with no checks or conversion.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingHashResponse {
    /**
     * A JSON number or boolean here is read into the String as its text, for example 1 becomes
     * "1".
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * From here through rate_plan_id nearly every field is Object: Gson maps a JSON string to
     * String, any number to Double, an array to a List, an object to a map, and null or a missing
     * key to null. A hotel id of 12 thus reads back as the Double 12.0.
     */
    @Expose
    @SerializedName("hotelid")
    private Object hotelid;
    @Expose
    @SerializedName("customerid")
    private Object customerid;
    @Expose
    @SerializedName("username")
    private Object username;
    @Expose
    @SerializedName("password")
    private Object password;
    @Expose
    @SerializedName("userid")
    private Object userid;
    @Expose
    @SerializedName("usertype")
    private Object usertype;
    @Expose
    @SerializedName("executedby")
    private Object executedby;
    /**
     * String-typed, unlike the Object fields around it, so a numeric JSON value arrives as its
     * text.
     */
    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    /**
     * One of the few String fields a caller can use without checking the runtime type and casting.
     */
    @Expose
    @SerializedName("booking_trans_id")
    private String bookingTransId;
    @Expose
    @SerializedName("cin")
    private Object cin;
    @Expose
    @SerializedName("cout")
    private Object cout;
    /**
     * Counts are Object as well, so a count of 2 reads back as Double 2.0; cast to Number and call
     * intValue to get 2.
     */
    @Expose
    @SerializedName("room_count")
    private Object roomCount;
    @Expose
    @SerializedName("night_count")
    private Object nightCount;
    @Expose
    @SerializedName("adult_count")
    private Object adultCount;
    @Expose
    @SerializedName("child_count")
    private Object childCount;
    @Expose
    @SerializedName("promocode")
    private Object promocode;
    @Expose
    @SerializedName("promo_saved")
    private Object promoSaved;
    @Expose
    @SerializedName("room_id")
    private Object roomId;
    @Expose
    @SerializedName("roomname")
    private Object roomname;
    @Expose
    @SerializedName("mailid")
    private Object mailid;
    @Expose
    @SerializedName("mobilenumber")
    private Object mobilenumber;
    /**
     * Kept as text; turning it into a number is left to callers, for example
     * Double.parseDouble("250.50") gives 250.5, while a null value makes parseDouble throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("paidamount")
    private String paidamount;
    @Expose
    @SerializedName("offer_id")
    private Object offerId;
    @Expose
    @SerializedName("maxcount")
    private Object maxcount;
    @Expose
    @SerializedName("uniqueId")
    private Object uniqueId;
    @Expose
    @SerializedName("name")
    private Object name;
    @Expose
    @SerializedName("child_rent")
    private Object childRent;
    /**
     * A numeric price arrives as Double and must be cast before arithmetic: a total of 1500 reads
     * back as 1500.0.
     */
    @Expose
    @SerializedName("total_room_price")
    private Object totalRoomPrice;
    /**
     * Holds a List or a map when the JSON sends an array or an object, so check its runtime type
     * before casting.
     */
    @Expose
    @SerializedName("room_prices")
    private Object roomPrices;
    @Expose
    @SerializedName("eb_price")
    private Object ebPrice;
    @Expose
    @SerializedName("eb_count")
    private Object ebCount;
    @Expose
    @SerializedName("sym")
    private Object sym;
    @Expose
    @SerializedName("tax_hotel")
    private Object taxHotel;
    /**
     * Object, unlike the String code read from PaymentStatusWalletResponse, so a JSON 1 arrives as
     * Double 1.0: "1".equals(it) is false and its toString is "1.0".
     */
    @Expose
    @SerializedName("code")
    private Object code;
    @Expose
    @SerializedName("promomessage")
    private Object promomessage;
    @Expose
    @SerializedName("rate_plan_id")
    private Object ratePlanId;

    /**
     * The four hash fields are plain Strings passed through exactly as received; their position
     * among the fields has no effect on how Gson reads them.
     */
    @Expose
    @SerializedName("vas_for_mobile_sdk_hash")
    private String vasForMobileSdkHash;
    @Expose
    @SerializedName("payment_hash")
    private String paymentHash;
    @Expose
    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    private String paymentRelatedDetailsForMobileSdkHash;
    @Expose
    @SerializedName("get_merchant_ibibo_codes_hash")
    private String getMerchantIbiboCodesHash;

    /**
     * Returns null when the reply had no payment_hash key; nothing here checks for it.
     */
    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public String getPaymentRelatedDetailsForMobileSdkHash() {
        return paymentRelatedDetailsForMobileSdkHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String paymentRelatedDetailsForMobileSdkHash) {
        this.paymentRelatedDetailsForMobileSdkHash = paymentRelatedDetailsForMobileSdkHash;
    }

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public String getGetMerchantIbiboCodesHash() {
        return getMerchantIbiboCodesHash;
    }

    public void setGetMerchantIbiboCodesHash(String getMerchantIbiboCodesHash) {
        this.getMerchantIbiboCodesHash = getMerchantIbiboCodesHash;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getRoomId() {
        return roomId;
    }

    public void setRoomId(Object roomId) {
        this.roomId = roomId;
    }

    public Object getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Object roomCount) {
        this.roomCount = roomCount;
    }

    public Object getNightCount() {
        return nightCount;
    }

    public void setNightCount(Object nightCount) {
        this.nightCount = nightCount;
    }

    public Object getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Object adultCount) {
        this.adultCount = adultCount;
    }

    public Object getChildCount() {
        return childCount;
    }

    public void setChildCount(Object childCount) {
        this.childCount = childCount;
    }

    public Object getEbCount() {
        return ebCount;
    }

    public void setEbCount(Object ebCount) {
        this.ebCount = ebCount;
    }

    public Object getEbPrice() {
        return ebPrice;
    }

    public void setEbPrice(Object ebPrice) {
        this.ebPrice = ebPrice;
    }

    public Object getRatePlanId() {
        return ratePlanId;
    }

    public void setRatePlanId(Object ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public Object getPromomessage() {
        return promomessage;
    }

    public void setPromomessage(Object promomessage) {
        this.promomessage = promomessage;
    }

    public Object getTotalRoomPrice() {
        return totalRoomPrice;
    }

    public void setTotalRoomPrice(Object totalRoomPrice) {
        this.totalRoomPrice = totalRoomPrice;
    }

    public Object getRoomPrices() {
        return roomPrices;
    }

    public void setRoomPrices(Object roomPrices) {
        this.roomPrices = roomPrices;
    }

    public Object getOfferId() {
        return offerId;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public Object getPromocode() {
        return promocode;
    }

    public void setPromocode(Object promocode) {
        this.promocode = promocode;
    }

    public Object getPromoSaved() {
        return promoSaved;
    }

    public void setPromoSaved(Object promoSaved) {
        this.promoSaved = promoSaved;
    }

    public Object getTaxHotel() {
        return taxHotel;
    }

    public void setTaxHotel(Object taxHotel) {
        this.taxHotel = taxHotel;
    }

    public Object getRoomname() {
        return roomname;
    }

    public void setRoomname(Object roomname) {
        this.roomname = roomname;
    }

    public Object getSym() {
        return sym;
    }

    public void setSym(Object sym) {
        this.sym = sym;
    }

    public Object getChildRent() {
        return childRent;
    }

    public void setChildRent(Object childRent) {
        this.childRent = childRent;
    }

    public Object getHotelid() {
        return hotelid;
    }

    public void setHotelid(Object hotelid) {
        this.hotelid = hotelid;
    }

    public Object getCin() {
        return cin;
    }

    public void setCin(Object cin) {
        this.cin = cin;
    }

    public Object getCout() {
        return cout;
    }

    public void setCout(Object cout) {
        this.cout = cout;
    }

    public Object getMaxcount() {
        return maxcount;
    }

    public void setMaxcount(Object maxcount) {
        this.maxcount = maxcount;
    }

    public Object getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getMailid() {
        return mailid;
    }

    public void setMailid(Object mailid) {
        this.mailid = mailid;
    }

    public Object getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(Object mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    /**
     * Returns the raw text, not a parsed amount.
     */
    public String getPaidamount() {
        return paidamount;
    }

    public void setPaidamount(String paidamount) {
        this.paidamount = paidamount;
    }

    public Object getExecutedby() {
        return executedby;
    }

    public void setExecutedby(Object executedby) {
        this.executedby = executedby;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingTransId() {
        return bookingTransId;
    }

    public void setBookingTransId(String bookingTransId) {
        this.bookingTransId = bookingTransId;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getCustomerid() {
        return customerid;
    }

    public void setCustomerid(Object customerid) {
        this.customerid = customerid;
    }

    /**
     * Returns Object; a numeric user id comes back as a Double, for example 7 as 7.0.
     */
    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
        this.userid = userid;
    }

    public Object getUsertype() {
        return usertype;
    }

    public void setUsertype(Object usertype) {
        this.usertype = usertype;
    }
}
