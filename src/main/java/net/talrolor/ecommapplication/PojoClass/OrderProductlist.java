/*
 * Carries one product line of an order as decoded by Gson, with each field bound to the JSON key
 * in its @SerializedName. Money and tax figures such as CGST, SinglePrice, TotalPrice and
 * TaxAmount are held as String. A JSON number under those keys is kept as its text, and any
 * arithmetic needs an explicit parse. Ids and quantities are boxed Integer and may be null. Only
 * reviews is a primitive int, so it reads 0 both when the key is absent and when the reply sends
 * 0. Every method is a plain getter or setter over its own field, with no calculation.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor; fields it does not see keep
 * null, or 0 for reviews.
 */
public class OrderProductlist {

    @SerializedName("BookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("BookingId")
    @Expose
    private Integer bookingId;
    @SerializedName("BookingProductId")
    @Expose
    private Integer bookingProductId;
    @SerializedName("BookingType")
    @Expose
    private Object bookingType;
    @SerializedName("CGST")
    @Expose
    private String cGST;
    @SerializedName("ColorName")
    @Expose
    private String colorName;
    @SerializedName("Colorcode")
    @Expose
    private String colorcode;
    /**
     * Object-typed, so a JSON string arrives as String and a JSON null leaves null; callers must
     * check the type before use.
     */
    @SerializedName("Customername")
    @Expose
    private Object customername;
    /**
     * DeliveredQty, OrderedQty and Quantity are three independent keys. Nothing here keeps them
     * consistent, so a line can report more delivered than ordered if the reply says so.
     */
    @SerializedName("DeliveredQty")
    @Expose
    private Integer deliveredQty;
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("Deliverycharge")
    @Expose
    private String deliverycharge;
    @SerializedName("IGST")
    @Expose
    private String iGST;
    @SerializedName("Images")
    @Expose
    private String images;
    /**
     * IsDelivered and Isvalid are Object, so true/false arrive as Boolean, a quoted value as
     * String and a number as Double.
     */
    @SerializedName("IsDelivered")
    @Expose
    private Object isDelivered;
    @SerializedName("Isvalid")
    @Expose
    private Object isvalid;
    @SerializedName("OfferPrice")
    @Expose
    private String offerPrice;
    @SerializedName("OrderedQty")
    @Expose
    private Integer orderedQty;
    @SerializedName("PaymentStatus")
    @Expose
    private Object paymentStatus;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("Productname")
    @Expose
    private String productname;
    @SerializedName("PromocodeId")
    @Expose
    private Integer promocodeId;
    @SerializedName("Quantity")
    @Expose
    private Integer quantity;
    /**
     * A JSON null for this key leaves the int at 0 because Gson skips assigning null to a
     * primitive. A fractional value such as 4.5 makes parsing throw.
     */
    @SerializedName("reviews")
    @Expose
    private int reviews;

    @SerializedName("SGST")
    @Expose
    private String sGST;
    @SerializedName("SinglePrice")
    @Expose
    private String singlePrice;
    @SerializedName("SizeName")
    @Expose
    private String sizeName;
    @SerializedName("TaxAmount")
    @Expose
    private String taxAmount;
    @SerializedName("Taxrate")
    @Expose
    private String taxrate;
    /**
     * No code checks that TotalPrice matches SinglePrice times Quantity plus TaxAmount; each
     * string is taken as sent.
     */
    @SerializedName("TotalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("TransactionNo")
    @Expose
    private Object transactionNo;

    /**
     * The JSON key is "WeightName" while the Java field and accessors use lowercase weightname;
     * binding follows the annotation only.
     */
    @SerializedName("WeightName")
    @Expose
    private String weightname;

    /**
     * Returns the boxed value; unboxing it to int when the key was absent throws
     * NullPointerException.
     */
    public Integer getBookingProductId() {
        return bookingProductId;
    }

    public void setBookingProductId(Integer bookingProductId) {
        this.bookingProductId = bookingProductId;
    }

    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public Object getIsDelivered() {
        return isDelivered;
    }

    public void setIsDelivered(Object isDelivered) {
        this.isDelivered = isDelivered;
    }

    public Object getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(Object isvalid) {
        this.isvalid = isvalid;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }

    /**
     * Returns the tax text as received. For example, Double.parseDouble on "9.00" gives 9.0, but
     * on a null value it throws, so check first.
     */
    public String getCGST() {
        return cGST;
    }

    public void setCGST(String cGST) {
        this.cGST = cGST;
    }

    public String getSGST() {
        return sGST;
    }

    public void setSGST(String sGST) {
        this.sGST = sGST;
    }

    public String getIGST() {
        return iGST;
    }

    public void setIGST(String iGST) {
        this.iGST = iGST;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(String taxrate) {
        this.taxrate = taxrate;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(Integer orderedQty) {
        this.orderedQty = orderedQty;
    }

    public Integer getDeliveredQty() {
        return deliveredQty;
    }

    public void setDeliveredQty(Integer deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    public String getDeliverycharge() {
        return deliverycharge;
    }

    public void setDeliverycharge(String deliverycharge) {
        this.deliverycharge = deliverycharge;
    }

    /**
     * PaymentStatus and TransactionNo are Object, so their runtime type follows the JSON token and
     * needs an instanceof test before casting.
     */
    public Object getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Object paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Object getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(Object transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public Object getCustomername() {
        return customername;
    }

    public void setCustomername(Object customername) {
        this.customername = customername;
    }

    public Object getBookingType() {
        return bookingType;
    }

    public void setBookingType(Object bookingType) {
        this.bookingType = bookingType;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Always returns a number, never null, so a 0 here cannot tell a missing key from a real zero.
     */
    public int getReviews() {
        return reviews;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public String getWeightname() {
        return weightname;
    }

    public void setWeightname(String weightname) {
        this.weightname = weightname;
    }

    /**
     * DeliveryDate is a String here, whereas LoginResponse declares the same key as Object, so the
     * two classes hand back different types for it.
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

}
