/*
 * Holds one product record that Gson fills from a JSON object. Each field's @SerializedName gives
 * the exact, case-sensitive key it is read from, and Gson sets the fields directly by reflection,
 * so the getters and setters play no part in parsing. Every field is a boxed or reference type, so
 * any key missing from the JSON leaves its field null. Prices, offer figures, quantity and rating
 * arrive as Strings that callers must parse, and the Object-typed fields take whatever JSON shape
 * the server sends. The getters and setters only pass values through, with no checks.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductList {

    /**
     * Mapping follows this key string, not the Java field name. Renaming the field is harmless,
     * but if an edited key no longer matches the JSON, the field silently stays null.
     */
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("BrandIdByproduct")
    @Expose
    private Integer brandIdByproduct;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("ProductDesc")
    @Expose
    private String productDesc;
    /**
     * Kept as a String, so a value such as "5" must be parsed before arithmetic. Gson's string
     * adapter also accepts a bare JSON number here and stores its text.
     */
    @SerializedName("Minimumqty")
    @Expose
    private String minimumqty;
    /**
     * Read from the upper-case key DESCRIPTION and held apart from ProductDesc. Nothing here
     * merges or compares the two.
     */
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    @SerializedName("Dispatchtime")
    @Expose
    private String dispatchtime;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("TaxId")
    @Expose
    private Integer taxId;
    @SerializedName("ProviderId")
    @Expose
    private Integer providerId;
    /**
     * Typed Object, so Gson stores whatever the JSON holds: a String, a Double for a number, a
     * Boolean, a List for an array, a Map for an object, or null. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("TaxName")
    @Expose
    private Object taxName;
    /**
     * The three tax fields are Integer, so a JSON value with a fractional part such as 2.5 makes
     * Gson fail the whole parse rather than round it.
     */
    @SerializedName("CGST")
    @Expose
    private Integer cGST;
    @SerializedName("SGST")
    @Expose
    private Integer sGST;
    @SerializedName("IGST")
    @Expose
    private Integer iGST;
    /**
     * The price and offer amounts are separate Strings with no link enforced between them. Nothing
     * here checks that OfferPrice equals ProductPrice less OfferValue, so any such rule is left to
     * the server or the caller.
     */
    @SerializedName("ProductPrice")
    @Expose
    private String productPrice;
    @SerializedName("OfferPercentage")
    @Expose
    private String offerPercentage;
    /**
     * A boxed Boolean, so an absent key gives null rather than false, and unboxing it directly in
     * a condition would throw a NullPointerException.
     */
    @SerializedName("IsOffer")
    @Expose
    private Boolean isOffer;
    @SerializedName("OfferValue")
    @Expose
    private String offerValue;
    @SerializedName("OfferPrice")
    @Expose
    private String offerPrice;
    @SerializedName("DiscountAmount")
    @Expose
    private Object discountAmount;
    @SerializedName("Rating")
    @Expose
    private String rating;
    /**
     * These five Object fields take nested JSON untyped. For example, an array of objects becomes
     * a List of Maps with numbers as Double, so reading them means manual casting, unlike
     * SelectionDataResponse, which types its colour, size and weight info.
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
    @SerializedName("DiscountProduct")
    @Expose
    private Object discountProduct;
    @SerializedName("ProductSpecification")
    @Expose
    private Object productSpecification;

    /**
     * The accessors below only read or replace the field reference, with no validation, and Gson
     * never calls them while parsing.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getBrandIdByproduct() {
        return brandIdByproduct;
    }

    public void setBrandIdByproduct(Integer brandIdByproduct) {
        this.brandIdByproduct = brandIdByproduct;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getMinimumqty() {
        return minimumqty;
    }

    public void setMinimumqty(String minimumqty) {
        this.minimumqty = minimumqty;
    }

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public String getDispatchtime() {
        return dispatchtime;
    }

    public void setDispatchtime(String dispatchtime) {
        this.dispatchtime = dispatchtime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getTaxId() {
        return taxId;
    }

    public void setTaxId(Integer taxId) {
        this.taxId = taxId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public Object getTaxName() {
        return taxName;
    }

    public void setTaxName(Object taxName) {
        this.taxName = taxName;
    }

    public Integer getCGST() {
        return cGST;
    }

    public void setCGST(Integer cGST) {
        this.cGST = cGST;
    }

    public Integer getSGST() {
        return sGST;
    }

    public void setSGST(Integer sGST) {
        this.sGST = sGST;
    }

    public Integer getIGST() {
        return iGST;
    }

    public void setIGST(Integer iGST) {
        this.iGST = iGST;
    }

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

    /**
     * Returns the boxed value as it is, so the result can be null.
     */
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

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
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

    public Object getDiscountProduct() {
        return discountProduct;
    }

    public void setDiscountProduct(Object discountProduct) {
        this.discountProduct = discountProduct;
    }

    public Object getProductSpecification() {
        return productSpecification;
    }

    public void setProductSpecification(Object productSpecification) {
        this.productSpecification = productSpecification;
    }
}
