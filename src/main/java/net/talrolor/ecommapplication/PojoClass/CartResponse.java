/*
 * Carries the cart returned as JSON: the money totals, the wallet and payment fields, and the
 * product lines. Gson builds each product line as a CartProductList from the "Products" array. The
 * accessors only read and replace fields, and nothing here recomputes Total from SubTotal, Tax,
 * Deliverycharge or the products.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartResponse {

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
    @SerializedName("IsPayment")
    @Expose
    private Boolean isPayment;
    /**
     * Starts null and stays null if the JSON lacks "Products", so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Products")
    @Expose
    private ArrayList<CartProductList> products = null;
    @SerializedName("Promocodelist")
    @Expose
    private Object promocodelist;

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

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this response.
     */
    public ArrayList<CartProductList> getProducts() {
        return products;
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setProducts(ArrayList<CartProductList> products) {
        this.products = products;
    }

    public Object getPromocodelist() {
        return promocodelist;
    }

    public void setPromocodelist(Object promocodelist) {
        this.promocodelist = promocodelist;
    }
}
