/*
 * Holds the pricing and option data Gson reads for a chosen product: price and offer values as
 * Strings, typed Colourinfo, Sizeinfo and Weightinfo objects, and four untyped raw fields. Gson
 * builds each nested object through that class's own @SerializedName mappings, so any change in
 * the nested JSON shape must be made there as well. Every absent key leaves its field null,
 * including the nested info objects.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectionDataResponse {

    @SerializedName("ProductPrice")
    @Expose
    private String productPrice;
    @SerializedName("OfferPercentage")
    @Expose
    private String offerPercentage;
    @SerializedName("IsOffer")
    @Expose
    private Boolean isOffer;
    @SerializedName("OfferValue")
    @Expose
    private String offerValue;
    @SerializedName("OfferPrice")
    @Expose
    private String offerPrice;
    /**
     * Unlike in ProductList, DiscountAmount is a String here, so a JSON object or array under this
     * key makes Gson fail the whole parse.
     */
    @SerializedName("DiscountAmount")
    @Expose
    private String discountAmount;
    /**
     * A typed nested object: Gson recurses into Colourinfo with its key mappings, and a JSON array
     * here instead of an object would fail the parse.
     */
    @SerializedName("Colourinfo")
    @Expose
    private Colourinfo colourinfo;
    /**
     * Sizeinfo carries a display name and a list of ProductSize entries, so sizes reach callers
     * already typed, unlike the raw ProductSize field below.
     */
    @SerializedName("Sizeinfo")
    @Expose
    private Sizeinfo sizeinfo;
    @SerializedName("Weightinfo")
    @Expose
    private Weightinfo weightinfo;
    /**
     * These four stay Object, so any JSON shape parses without error. Gson maps nested content to
     * Maps and Lists with numbers as Double, so readers must cast each level.
     */
    @SerializedName("ProductColours")
    @Expose
    private Object productColours;
    @SerializedName("ProductSize")
    @Expose
    private Object productSize;
    @SerializedName("ProductWeightPrice")
    @Expose
    private Object productWeightPrice;
    /**
     * ProductWeights has no counterpart in ProductList and, like the three fields above, must be
     * cast by whoever reads it.
     */
    @SerializedName("ProductWeights")
    @Expose
    private Object productWeights;

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getOfferPercentage() {
        return offerPercentage;
    }

    public void setOfferPercentage(String offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    public Boolean getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(Boolean isOffer) {
        this.isOffer = isOffer;
    }

    public String getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(String offerValue) {
        this.offerValue = offerValue;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Colourinfo getColourinfo() {
        return colourinfo;
    }

    public void setColourinfo(Colourinfo colourinfo) {
        this.colourinfo = colourinfo;
    }

    public Sizeinfo getSizeinfo() {
        return sizeinfo;
    }

    public void setSizeinfo(Sizeinfo sizeinfo) {
        this.sizeinfo = sizeinfo;
    }

    public Weightinfo getWeightinfo() {
        return weightinfo;
    }

    public void setWeightinfo(Weightinfo weightinfo) {
        this.weightinfo = weightinfo;
    }

    public Object getProductColours() {
        return productColours;
    }

    public void setProductColours(Object productColours) {
        this.productColours = productColours;
    }

    public Object getProductSize() {
        return productSize;
    }

    public void setProductSize(Object productSize) {
        this.productSize = productSize;
    }

    public Object getProductWeightPrice() {
        return productWeightPrice;
    }

    public void setProductWeightPrice(Object productWeightPrice) {
        this.productWeightPrice = productWeightPrice;
    }

    public Object getProductWeights() {
        return productWeights;
    }

    public void setProductWeights(Object productWeights) {
        this.productWeights = productWeights;
    }

}
