/*
 * Holds a booking summary that Gson builds from a JSON response. Each field is filled from the key
 * named in its @SerializedName, and Gson matches that key case-sensitively. The getters and
 * setters only read and write those fields. Keys missing from the JSON leave the boxed fields
 * null, so callers must check them before unboxing or doing arithmetic.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingSummaryResponse {
    /**
     * Money amounts are whole Integers; a fractional JSON value such as 12.5 makes Gson's parse
     * fail rather than round.
     */
    @SerializedName("Total")
    @Expose
    private Integer total;

    @SerializedName("WalletAmount")
    @Expose
    private Integer walletAmount;

    @SerializedName("WalletId")
    @Expose
    private Integer walletId;
    @SerializedName("SubTotal")
    @Expose
    private Integer subTotal;
    @SerializedName("Deliverycharge")
    @Expose
    private Integer deliverycharge;
    @SerializedName("Tax")
    @Expose
    private Integer tax;
    /**
     * Boxed Boolean: it is null when the key is absent, and unboxing it in an if statement would
     * then throw NullPointerException.
     */
    @SerializedName("IsPayment")
    @Expose
    private Boolean isPayment;
    @SerializedName("DiscountAmount")
    @Expose
    private Integer discountAmount;
    @SerializedName("DeliveryAddress")
    @Expose
    private SummaryDeliveryAddress deliveryAddress;
    /**
     * Declared as Object, so Gson keeps whatever shape arrives: a JSON array becomes a List and an
     * object a Map, and callers must cast.
     */
    @SerializedName("Promocodelist")
    @Expose
    private Object promocodelist;
    /**
     * Only the serialized key ties this field to the JSON; the capitalised field name plays no
     * part in the match.
     */
    @SerializedName("BalanceWalletAmount")
    @Expose
    private Integer BalanceWalletAmount;
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    public Integer getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(Integer walletAmount) {
        this.walletAmount = walletAmount;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public void setWalletId(Integer walletId) {
        this.walletId = walletId;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public Integer getDeliverycharge() {
        return deliverycharge;
    }

    public void setDeliverycharge(Integer deliverycharge) {
        this.deliverycharge = deliverycharge;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Boolean getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(Boolean isPayment) {
        this.isPayment = isPayment;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public SummaryDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(SummaryDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Object getPromocodelist() {
        return promocodelist;
    }

    public void setPromocodelist(Object promocodelist) {
        this.promocodelist = promocodelist;
    }

    public Integer getBalanceWalletAmount() {
        return BalanceWalletAmount;
    }

    /**
     * The parameter differs from the field only in its first letter's case, which Java treats as a
     * different name, so the assignment reaches the field without this.
     */
    public void setBalanceWalletAmount(Integer balanceWalletAmount) {
        BalanceWalletAmount = balanceWalletAmount;
    }
}
