/*
 * Maps one wallet record, whose JSON keys are capitalised (WalletId, Credit, Debit, WalletAmount
 * and so on), onto typed fields. Each field has a getter and setter that pass the value through
 * unchanged.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletList {

    /**
     * Boxed Integer rather than int, so a missing or JSON-null key leaves null instead of 0.
     * Auto-unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("WalletId")
    @Expose
    private Integer walletId;
    @SerializedName("ProviderId")
    @Expose
    private Integer providerId;
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    @SerializedName("BookingId")
    @Expose
    private Integer bookingId;
    /**
     * Held as a String even if the JSON sends a number, because Gson's String adapter reads
     * numbers as their text.
     */
    @SerializedName("TransactionNo")
    @Expose
    private String transactionNo;
    /**
     * Gson's Integer adapter reads only whole numbers. A fractional value such as 12.5 makes
     * deserialization fail with a JsonSyntaxException instead of being rounded.
     */
    @SerializedName("Credit")
    @Expose
    private Integer credit;
    @SerializedName("Debit")
    @Expose
    private Integer debit;
    @SerializedName("WalletAmount")
    @Expose
    private Integer walletAmount;
    /**
     * Kept as the raw text from the JSON. No date parsing or format check happens here, so
     * ordering records by this value compares strings.
     */
    @SerializedName("Createddate")
    @Expose
    private String createddate;
    @SerializedName("Through")
    @Expose
    private String through;
    @SerializedName("Userid")
    @Expose
    private Integer userid;

    public String getThrough() {
        return through;
    }

    public void setThrough(String through) {
        this.through = through;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public void setWalletId(Integer walletId) {
        this.walletId = walletId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public Integer getDebit() {
        return debit;
    }

    public void setDebit(Integer debit) {
        this.debit = debit;
    }

    /**
     * Returns the stored amount as is; nothing here recomputes it from credit or debit.
     */
    public Integer getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(Integer walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }
}
