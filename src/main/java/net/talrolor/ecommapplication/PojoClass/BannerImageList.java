/*
 * Gson-mapped record for one promotion banner; each field is bound to its JSON key by
 * SerializedName and carries Expose, so it is still read by a Gson built to exclude fields lacking
 * that annotation.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerImageList {
    @Expose
    @SerializedName("DiscountPromotionBannerId")
    private Integer discountPromotionBannerId;
    @Expose
    @SerializedName("DiscountDiscountId")
    private Integer discountDiscountId;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a String, a Double for any number,
     * a list, a map, or null.
     */
    @Expose
    @SerializedName("DiscountPBImagePath")
    private Object discountPBImagePath;
    /**
     * Display order arrives as text, so comparing values as Strings sorts them lexically: "10"
     * comes before "9".
     */
    @Expose
    @SerializedName("DiscountDisplayOrder")
    private String discountDisplayOrder;
    @Expose
    @SerializedName("Image")
    private String image;
    /**
     * Boxed Boolean that is null when the key is missing, so unboxing getIsOffer() into a boolean
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("IsOffer")
    private Boolean isOffer;

    public Integer getDiscountPromotionBannerId() {
        return discountPromotionBannerId;
    }

    public void setDiscountPromotionBannerId(Integer discountPromotionBannerId) {
        this.discountPromotionBannerId = discountPromotionBannerId;
    }

    public Integer getDiscountDiscountId() {
        return discountDiscountId;
    }

    public void setDiscountDiscountId(Integer discountDiscountId) {
        this.discountDiscountId = discountDiscountId;
    }

    public Object getDiscountPBImagePath() {
        return discountPBImagePath;
    }

    public void setDiscountPBImagePath(Object discountPBImagePath) {
        this.discountPBImagePath = discountPBImagePath;
    }

    public String getDiscountDisplayOrder() {
        return discountDisplayOrder;
    }

    public void setDiscountDisplayOrder(String discountDisplayOrder) {
        this.discountDisplayOrder = discountDisplayOrder;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(Boolean isOffer) {
        this.isOffer = isOffer;
    }

}
