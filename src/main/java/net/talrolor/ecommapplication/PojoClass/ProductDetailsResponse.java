/*
 * Holds one product's detail record decoded by Gson from JSON, with each field bound to the key in
 * its @SerializedName. Plain values, nested objects and lists are all filled in one parse. The
 * imagelist and ProductSpecification arrays become ArrayLists of their element types, and the
 * Colourinfo, Sizeinfo and Weightinfo objects each become a single nested instance. Prices and
 * percentages are Strings while CGST, SGST and IGST are Integers here, so the two groups need
 * different handling. No method computes anything; each getter or setter touches one field, and
 * missing keys leave null.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson creates instances through the implicit no-argument constructor and then sets fields by
 * reflection, so unmatched fields keep their initial values.
 */
public class ProductDetailsResponse {

    /**
     * Boxed Integer so a missing or null ProductId stays null instead of becoming 0; unboxing it
     * without a check throws NullPointerException.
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
    @SerializedName("Minimumqty")
    @Expose
    private String minimumqty;
    /**
     * "DESCRIPTION" and "ProductDesc" are separate keys filled independently; neither falls back
     * to the other when one is absent.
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
    @SerializedName("TaxName")
    @Expose
    private String taxName;
    /**
     * Unlike OrderProductlist, where these tax keys are Strings, here they are Integer. A
     * fractional value such as 2.5 makes Gson throw during parsing instead of rounding.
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
     * ProductPrice, OfferPrice, OfferValue, DiscountAmount and OfferPercentage are separate
     * strings. Nothing here derives one from another, so a caller showing a discount must parse
     * and combine them itself.
     */
    @SerializedName("ProductPrice")
    @Expose
    private String productPrice;
    @SerializedName("OfferPercentage")
    @Expose
    private String offerPercentage;
    /**
     * Boxed Boolean, so a missing key leaves null and if (getIsOffer()) throws
     * NullPointerException on unboxing. Boolean.TRUE.equals(getIsOffer()) treats null as false.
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
    private String discountAmount;
    /**
     * Rating and Minimumqty are Strings, so a JSON number arrives as its text, and numeric use
     * needs a parse that handles null.
     */
    @SerializedName("Rating")
    @Expose
    private String rating;
    @SerializedName("ColourDisPlayName")
    @Expose
    private String colourDisPlayName;
    @SerializedName("SizeDisPlayName")
    @Expose
    private String sizeDisPlayName;
    @SerializedName("WeightDisPlayName")
    @Expose
    private String weightDisPlayName;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * The JSON key here is lowercase "imagelist". When the key is absent, the field keeps its null
     * initial value, not an empty list.
     */
    @SerializedName("imagelist")
    @Expose
    private ArrayList<Imagelist> imagelist = null;
    @SerializedName("ProductCount")
    @Expose
    private Integer productCount;
    @SerializedName("PromocodeId")
    @Expose
    private Integer promocodeId;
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
     * UniqueId and the three fields after it are Object, so a JSON object arrives as a map and an
     * array as a list, untyped.
     */
    @SerializedName("UniqueId")
    @Expose
    private Object uniqueId;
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
     * Gson reads the ProductSpecification array element by element into ProductSpecification
     * instances. A JSON null or a missing key leaves the list null.
     */
    @SerializedName("ProductSpecification")
    @Expose
    private ArrayList<ProductSpecification> productSpecification = null;
    /**
     * A missing "Colourinfo" key leaves this null, so chained calls such as getColourinfo()
     * followed by a member access need a null check first; the same holds for Sizeinfo and
     * Weightinfo.
     */
    @SerializedName("Colourinfo")
    @Expose
    private Colourinfo colourinfo;
    @SerializedName("Sizeinfo")
    @Expose
    private Sizeinfo sizeinfo;
    @SerializedName("Weightinfo")
    @Expose
    private Weightinfo weightinfo;
    /**
     * Held as String despite the name, so a JSON true is stored as the text "true" and must be
     * compared as a string, not tested as a Boolean.
     */
    @SerializedName("BoolWishlist")
    @Expose
    private String boolWishlist;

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

    /**
     * Returns the list itself, not a copy, so adding or removing images through it changes this
     * object's state.
     */
    public ArrayList<Imagelist> getImagelist() {
        return imagelist;
    }

    public void setImagelist(ArrayList<Imagelist> imagelist) {
        this.imagelist = imagelist;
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

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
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
     * May return null when IsOffer was absent; see the field note before unboxing.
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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getColourDisPlayName() {
        return colourDisPlayName;
    }

    public void setColourDisPlayName(String colourDisPlayName) {
        this.colourDisPlayName = colourDisPlayName;
    }

    public String getSizeDisPlayName() {
        return sizeDisPlayName;
    }

    public void setSizeDisPlayName(String sizeDisPlayName) {
        this.sizeDisPlayName = sizeDisPlayName;
    }

    public String getWeightDisPlayName() {
        return weightDisPlayName;
    }

    public void setWeightDisPlayName(String weightDisPlayName) {
        this.weightDisPlayName = weightDisPlayName;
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

    public Object getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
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

    /**
     * Returns the stored list reference, which may be null; iterate only after a null check.
     */
    public ArrayList<ProductSpecification> getProductSpecification() {
        return productSpecification;
    }

    public void setProductSpecification(ArrayList<ProductSpecification> productSpecification) {
        this.productSpecification = productSpecification;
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

    /**
     * Returns the raw text from the reply, for example "true" or "false", with no conversion to
     * Boolean.
     */
    public String getBoolWishlist() {
        return boolWishlist;
    }

    public void setBoolWishlist(String boolWishlist) {
        this.boolWishlist = boolWishlist;
    }

}
