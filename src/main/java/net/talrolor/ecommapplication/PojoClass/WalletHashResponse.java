/*
 * Holds one JSON response for Gson to fill, binding each private field to a JSON key through
 * @SerializedName and giving it a plain getter and setter that store or return the same reference
 * with no checks or conversion. Nine fields are typed String: the four hash values, status,
 * message, paidamount, bookingId and bookingTransId. All the others are typed Object, so their
 * runtime type follows whatever JSON value arrives. No field depends on another, so set and read
 * calls can happen in any order.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the default one leaves every field null. Gson then fills only the
 * fields whose keys appear in the JSON, and a missing or JSON-null key leaves that field null.
 */
public class WalletHashResponse {

    @SerializedName("payment_hash")
    @Expose
    private String paymentHash;
    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    @Expose
    private String paymentRelatedDetailsForMobileSdkHash;
    @SerializedName("vas_for_mobile_sdk_hash")
    @Expose
    private String vasForMobileSdkHash;
    @SerializedName("get_merchant_ibibo_codes_hash")
    @Expose
    private String getMerchantIbiboCodesHash;
    /**
     * Gson's String adapter also accepts a JSON number or boolean here and stores its text. For
     * example, a status of 1 becomes "1", so comparisons must be against strings.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Because the type is Object, Gson's default handling decides the runtime type from the JSON
     * value. A number becomes a Double (2 arrives as 2.0), text stays a String, an object becomes
     * a Map and an array a List. Callers must test with instanceof before casting.
     */
    @SerializedName("room_id")
    @Expose
    private Object roomId;
    @SerializedName("room_count")
    @Expose
    private Object roomCount;
    @SerializedName("night_count")
    @Expose
    private Object nightCount;
    @SerializedName("adult_count")
    @Expose
    private Object adultCount;
    @SerializedName("child_count")
    @Expose
    private Object childCount;
    @SerializedName("eb_count")
    @Expose
    private Object ebCount;
    @SerializedName("eb_price")
    @Expose
    private Object ebPrice;
    @SerializedName("rate_plan_id")
    @Expose
    private Object ratePlanId;
    @SerializedName("promomessage")
    @Expose
    private Object promomessage;
    @SerializedName("total_room_price")
    @Expose
    private Object totalRoomPrice;
    /**
     * If this key carries a JSON array, the value arrives as a List of nested values. If it
     * carries an object, the value arrives as a Map, and the elements keep Gson's generic types
     * rather than any model class.
     */
    @SerializedName("room_prices")
    @Expose
    private Object roomPrices;
    @SerializedName("offer_id")
    @Expose
    private Object offerId;
    @SerializedName("promocode")
    @Expose
    private Object promocode;
    @SerializedName("promo_saved")
    @Expose
    private Object promoSaved;
    @SerializedName("tax_hotel")
    @Expose
    private Object taxHotel;
    @SerializedName("roomname")
    @Expose
    private Object roomname;
    @SerializedName("sym")
    @Expose
    private Object sym;
    @SerializedName("child_rent")
    @Expose
    private Object childRent;
    @SerializedName("hotelid")
    @Expose
    private Object hotelid;
    /**
     * Typed Object like the other booking fields, so a value sent as text is held as a String with
     * no date parsing or checking.
     */
    @SerializedName("cin")
    @Expose
    private Object cin;
    @SerializedName("cout")
    @Expose
    private Object cout;
    @SerializedName("maxcount")
    @Expose
    private Object maxcount;
    @SerializedName("uniqueId")
    @Expose
    private Object uniqueId;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("mailid")
    @Expose
    private Object mailid;
    @SerializedName("mobilenumber")
    @Expose
    private Object mobilenumber;
    /**
     * Typed String, unlike the Object fields around it, so a numeric JSON amount such as 250.5 is
     * kept as the text "250.5". Any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("paidamount")
    @Expose
    private String paidamount;
    @SerializedName("executedby")
    @Expose
    private Object executedby;
    /**
     * Kept as a String here, while WalletList maps its BookingId key to Integer. Matching a
     * booking across the two types therefore needs a conversion on one side.
     */
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("booking_trans_id")
    @Expose
    private String bookingTransId;
    @SerializedName("username")
    @Expose
    private Object username;
    /**
     * Stored and returned exactly as Gson read it, with the same Object typing as the other
     * account fields.
     */
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("code")
    @Expose
    private Object code;
    @SerializedName("customerid")
    @Expose
    private Object customerid;
    @SerializedName("userid")
    @Expose
    private Object userid;
    @SerializedName("usertype")
    @Expose
    private Object usertype;

    /**
     * This getter and all the accessors below hand back or replace the field reference directly.
     * Calling a setter with null clears the value, and the matching getter then returns null.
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

    /**
     * The declared return type is Object, so a cast to Integer would fail when the JSON held a
     * whole number: Gson stores it as a Double.
     */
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

    /**
     * Returns the live List or Map that Gson built, not a copy, so changing it changes what this
     * object holds.
     */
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
     * Returns the raw text, or null when the key was absent or JSON null. A caller converting it
     * with Double.parseDouble must handle both the null case and a NumberFormatException.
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

    /**
     * Like bookingId, this is a String, so a numeric JSON value is returned in its text form.
     */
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
