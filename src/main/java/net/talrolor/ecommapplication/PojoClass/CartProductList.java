/*
 * Describes one product line in the cart as Gson reads it from JSON. It carries the product and
 * its chosen colour, size, weight and unit, along with price and offer data and a ProductCount.
 * Fields are bound to JSON keys by @SerializedName, and the accessors only read and write them.
 * CartResponse holds a list of these, and callers read each entry through its getters.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProductList {

    /**
     * The only primitive field: an absent key leaves it 0 rather than null, so a real 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("UOMId")
    @Expose
    private int uomId;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("BrandIdByproduct")
    @Expose
    private Integer brandIdByproduct;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("ProviderId")
    @Expose
    private Integer providerId;
    /**
     * Prices and offer figures are kept as text, so callers must parse them before any sum. For
     * example, a ProductCount of 2 and a price of "150" need Integer.parseInt or
     * Double.parseDouble before giving 300. An unparsable string would throw
     * NumberFormatException.
     */
    @SerializedName("ProductPrice")
    @Expose
    private String productPrice;
    @SerializedName("OfferPercentage")
    @Expose
    private String offerPercentage;
    /**
     * Boxed Boolean that stays null when the key is missing; unboxing it directly would throw
     * NullPointerException.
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
    /**
     * Typed as Object, so under Gson's default handling a JSON number arrives as a Double and must
     * be cast before use.
     */
    @SerializedName("Rating")
    @Expose
    private Object rating;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * Boxed count: a missing key leaves null, so multiplying it by a parsed price without a null
     * check would throw NullPointerException.
     */
    @SerializedName("ProductCount")
    @Expose
    private Integer productCount;
    @SerializedName("PromocodeId")
    @Expose
    private Integer promocodeId;
    /**
     * The colour, size, offer and weight ids are all boxed, so an absent key leaves null rather
     * than 0.
     */
    @SerializedName("ColorId")
    @Expose
    private Integer colorId;
    @SerializedName("SizeId")
    @Expose
    private Integer sizeId;
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;
    @SerializedName("WeightId")
    @Expose
    private Integer weightId;
    /**
     * Kept as a String, so compare it with equals, not ==.
     */
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("Colorname")
    @Expose
    private String colorname;
    /**
     * Held as text exactly as the JSON sends it; any conversion to a colour value is left to the
     * caller.
     */
    @SerializedName("Colorcode")
    @Expose
    private String colorcode;
    @SerializedName("SizeName")
    @Expose
    private String sizeName;
    /**
     * The JSON key is lower-case after its first letter while the field is camel-cased; the
     * annotation, not the field name, decides the match.
     */
    @SerializedName("Weightname")
    @Expose
    private String weightName;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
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

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }


    public Integer getColorId() {
        return colorId;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public Integer getSizeId() {
        return sizeId;
    }

    public void setSizeId(Integer sizeId) {
        this.sizeId = sizeId;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getWeightId() {
        return weightId;
    }

    public void setWeightId(Integer weightId) {
        this.weightId = weightId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    /**
     * Returns the primitive int, so callers never see null here, only 0 for an absent key.
     */
    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public String getWeightName() {
        return weightName;
    }

    public void setWeightName(String weightName) {
        this.weightName = weightName;
    }

}
