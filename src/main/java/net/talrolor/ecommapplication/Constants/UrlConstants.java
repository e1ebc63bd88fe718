/*
 * Gathers a base web API address, which ends in a slash, and the relative endpoint names for
 * categories, products, cart, wishlist, delivery addresses, bookings, payments, login and OTP
 * steps, reviews, filters, keywords, brands and push notifications. All members are public static
 * final strings with no logic, so callers reference them directly.
 */
package net.talrolor.ecommapplication.Constants;

public class UrlConstants {

    /**
     * Ends with a slash, so a relative name such as GetCategories can follow it without adding a
     * separator.
     */
    public static final String TEST_URL_API ="https://shop.example/HGITAPI/";
    public static final String GET_CATEGORY_LIST ="GetCategories";
    public static final String GET_SUB_CATEGORY_LIST ="GetSubCategories";
    public static final String GET_REFERRAL_CODE ="GetReferralCode ";
    public static final String GET_USER_PROFILE ="GetuserProfile ";
    public static final String GET_WALLET ="GetWallet ";
    public static final String GET_PRODUCT_LIST ="GetProductsList";
    public static final String GET_COUNTRY_LIST ="GetCountriesList";
    public static final String GET_STATE_LIST ="GetStatesList";
    public static final String GET_WISHLIST ="GetWishlist ";
    public static final String INSERT_WISHLIST ="AddToWishlist";
    public static final String GET_BOOKING_SUMMARY ="GetBookinsummery";
    public static final String BOOKING_DETAILS ="GetBookingSummaryByBookingIdHGIT ";
    /**
     * Unlike most names here, this one and GET_HASH_WALLET carry a Payment/ path segment ahead of
     * the method name.
     */
    public static final String GET_HASH_FOR_BOOKING ="Payment/Getpaymenthash ";
    public static final String PLACE_ORDER ="CompleteBookingByHGIT ";
    public static final String GET_PRODUCT_DETAILS ="GetProductDetail";
    public static final String GET_COLOR_SIZE_SELECTION_DATA ="GetWeightprice ";
    public static final String LOGIN ="Login ";
    public static final String REGISTER ="RegisterCustomer ";
    public static final String FORGOT_PASSWORD ="Forgotpassword ";
    public static final String RESEND_OTP ="ResendRegsiterOTP ";
    public static final String SUBMIT_OTP ="SubmitRegisterotp ";
    public static final String CHANGE_PASSWORD ="ChangePassword ";
    public static final String GET_BANNER_IMAGE ="GetHomeImage ";
    public static final String UPDATE_PAYMENT_STATUS_FOR_BOOKING ="PaymentStatus ";
    public static final String UPDATE_PAYMENT_STATUS_FPR_WALEET ="GetWalletPaymentInfo ";
    public static final String GET_HASH_WALLET ="Payment/GetWalletHash";
    public static final String GET_CART ="Getcartlist";
    public static final String ADD_TO_CART ="Insertaddtempcartproduct ";
    public static final String DELETE_CART ="Deletecartbyuser";
    public static final String CART_INC_DEC ="Addcartquantityupdate";
public static final String GET_KEYWORD ="GetKeyword ";
public static final String UPDATE_DELIVERY_ADDRESS ="UpdatedeliveryAddress";
public static final String ADD_DELIVERY_ADDRESS ="InsertdeliveryAddress ";
public static final String DELETE_DELIVERY_ADDRESS ="DeletedeliveryAddress ";
public static final String GET_DELIVERY_ADDRESS_LIST ="GetDeliveryAddress ";
public static final String GET_SINGLE_DELIVERY_ADDRESS ="GetDeliveryAddressbysingle ";
public static final String GET_REVIEW_RATING_LIST ="GetReviews ";
public static final String INSERT_REVIEW_RATINGS ="InsertReviews ";
public static final String GET_FILTER_LIST ="GetFilterSetUp";
public static final String SUBMIT_FILTER_LIST ="SubmitFilterProduct";
public static final String INSERT_ACCESS_TOKEN ="InsertPushNotification ";
public static final String BOOKING_HISTORY ="GetBookingSummarybyHGIT ";
public static final String GET_PUSH_NOTIFICATION ="GetPushnotification ";




    public static final String GET_BRAND_PRODUCTS="GetBrandProducts";

}
