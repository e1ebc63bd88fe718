/*
 * Declares the store backend's endpoints for Retrofit. Each method POSTs to a relative path from
 * UrlConstants, resolved against the base URL that ServiceGenerator sets, and returns a Call that
 * does nothing until the caller runs enqueue or execute. Request bodies are Gson JsonObjects that
 * callers fill field by field, so field names such as "ProviderId" or "KeyWord" are agreed only
 * between each caller and the server. Responses are mapped by the Gson converter into PojoClass
 * types, and methods typed as ArrayList expect a top-level JSON array.
 */
package net.talrolor.ecommapplication.Network;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Constants.UrlConstants;
import net.talrolor.ecommapplication.PojoClass.AddToCartResponse;
import net.talrolor.ecommapplication.PojoClass.BannerImageList;
import net.talrolor.ecommapplication.PojoClass.BookingHashResponse;
import net.talrolor.ecommapplication.PojoClass.BookingSummaryResponse;
import net.talrolor.ecommapplication.PojoClass.BrandList;
import net.talrolor.ecommapplication.PojoClass.CartResponse;
import net.talrolor.ecommapplication.PojoClass.CategoryResponse;
import net.talrolor.ecommapplication.PojoClass.ChangePasswordResponse;
import net.talrolor.ecommapplication.PojoClass.CompleteBookingResponse;
import net.talrolor.ecommapplication.PojoClass.CountryList;
import net.talrolor.ecommapplication.PojoClass.DeletecartResponse;
import net.talrolor.ecommapplication.PojoClass.DeliveryAddressList;
import net.talrolor.ecommapplication.PojoClass.FilterResponse;
import net.talrolor.ecommapplication.PojoClass.ForgotPasswordResponse;
import net.talrolor.ecommapplication.PojoClass.GetAddress;
import net.talrolor.ecommapplication.PojoClass.GetWalletResponse;
import net.talrolor.ecommapplication.PojoClass.InsertAccessTokenResponse;
import net.talrolor.ecommapplication.PojoClass.InsertAddressResponse;
import net.talrolor.ecommapplication.PojoClass.InsertREviewRatingsResponse;
import net.talrolor.ecommapplication.PojoClass.InsertWishlistResponse;
import net.talrolor.ecommapplication.PojoClass.KeywordList;
import net.talrolor.ecommapplication.PojoClass.LoginResponse;
import net.talrolor.ecommapplication.PojoClass.OrderDetailsResponse;
import net.talrolor.ecommapplication.PojoClass.OrderResponse;
import net.talrolor.ecommapplication.PojoClass.PaymentStatusBookingResponse;
import net.talrolor.ecommapplication.PojoClass.PaymentStatusWalletResponse;
import net.talrolor.ecommapplication.PojoClass.ProductDetailsResponse;
import net.talrolor.ecommapplication.PojoClass.ProductList;
import net.talrolor.ecommapplication.PojoClass.ProfileSettingsResponse;
import net.talrolor.ecommapplication.PojoClass.PushNotificationList;
import net.talrolor.ecommapplication.PojoClass.ReferralResponse;
import net.talrolor.ecommapplication.PojoClass.RegisterResponse;
import net.talrolor.ecommapplication.PojoClass.ResendOTPResponse;
import net.talrolor.ecommapplication.PojoClass.ReviewRatingResponse;
import net.talrolor.ecommapplication.PojoClass.SelectionDataResponse;
import net.talrolor.ecommapplication.PojoClass.StateList;
import net.talrolor.ecommapplication.PojoClass.SubmitFilterResponse;
import net.talrolor.ecommapplication.PojoClass.SubmitOTPResponse;
import net.talrolor.ecommapplication.PojoClass.WalletHashResponse;
import net.talrolor.ecommapplication.PojoClass.Wishlist;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IRetrofit {

    @POST(UrlConstants.REGISTER)
    Call<RegisterResponse> register(@Body JsonObject jsonObject);

    @POST(UrlConstants.SUBMIT_OTP)
    Call<SubmitOTPResponse> submitOtp(@Body JsonObject jsonObject);

    @POST(UrlConstants.RESEND_OTP)
    Call<ResendOTPResponse> resendOtp(@Body JsonObject jsonObject);

    @POST(UrlConstants.LOGIN)
    Call<LoginResponse> login(@Body JsonObject jsonObject);

    @POST(UrlConstants.FORGOT_PASSWORD)
    Call<ForgotPasswordResponse> forgotPassword(@Body JsonObject jsonObject);

    @POST(UrlConstants.CHANGE_PASSWORD)
    Call<ChangePasswordResponse> changepassword(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_USER_PROFILE)
    Call<ProfileSettingsResponse> getUserProfile(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_CATEGORY_LIST)
    Call<CategoryResponse> getCategory(@Body JsonObject jsonObject);

    /**
     * Shares CategoryResponse with getCategory, so both replies are read with the same field
     * mapping.
     */
    @POST(UrlConstants.GET_SUB_CATEGORY_LIST)
    Call<CategoryResponse> getSubCategory(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_BANNER_IMAGE)
    Call<ArrayList<BannerImageList>> getBanner(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_BRAND_PRODUCTS)
    Call<ArrayList<BrandList>> getBrand(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_PRODUCT_LIST)
    Call<ArrayList<ProductList>> getProductList(@Body JsonObject jsonObject);

    /**
     * Called by SearchViewActivity with "ProviderId" and "KeyWord". A reply that is not a JSON
     * array fails in the Gson converter and arrives in onFailure as a non-IOException.
     */
    @POST(UrlConstants.GET_KEYWORD)
    Call<ArrayList<KeywordList>> getKeyword(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_FILTER_LIST)
    Call<FilterResponse> getFilter(@Body JsonObject jsonObject);

    @POST(UrlConstants.SUBMIT_FILTER_LIST)
    Call<SubmitFilterResponse> submitFilter(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_PRODUCT_DETAILS)
    Call<ProductDetailsResponse> getProductDetails(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_COLOR_SIZE_SELECTION_DATA)
    Call<SelectionDataResponse> getSelectionData(@Body JsonObject jsonObject);

    @POST(UrlConstants.ADD_TO_CART)
    Call<AddToCartResponse> addToCart(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_CART)
    Call<CartResponse> getCart(@Body JsonObject jsonObject);

    /**
     * Read as a CartResponse, the same type that getCart returns.
     */
    @POST(UrlConstants.CART_INC_DEC)
    Call<CartResponse> cartIncDec(@Body JsonObject jsonObject);

    @POST(UrlConstants.DELETE_CART)
    Call<DeletecartResponse> deleteCart(@Body JsonObject jsonObject);

    @POST(UrlConstants.INSERT_WISHLIST)
    Call<InsertWishlistResponse> insertWishlist(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_WISHLIST)
    Call<ArrayList<Wishlist>> getWishlist(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_COUNTRY_LIST)
    Call<ArrayList<CountryList>> getCountryList();

    @POST(UrlConstants.GET_STATE_LIST)
    Call<ArrayList<StateList>> getStateList();

    @POST(UrlConstants.GET_DELIVERY_ADDRESS_LIST)
    Call<ArrayList<DeliveryAddressList>> getDeliveryAddressList(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_SINGLE_DELIVERY_ADDRESS)
    Call<GetAddress> getAddress(@Body JsonObject jsonObject);

    @POST(UrlConstants.ADD_DELIVERY_ADDRESS)
    Call<InsertAddressResponse> addAddress(@Body JsonObject jsonObject);

    /**
     * Update and delete use the same InsertAddressResponse type as add.
     */
    @POST(UrlConstants.UPDATE_DELIVERY_ADDRESS)
    Call<InsertAddressResponse> updateAddress(@Body JsonObject jsonObject);

    @POST(UrlConstants.DELETE_DELIVERY_ADDRESS)
    Call<InsertAddressResponse> deleteAddress(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_BOOKING_SUMMARY)
    Call<BookingSummaryResponse> getBookingSummary(@Body JsonObject jsonObject);

    @POST(UrlConstants.PLACE_ORDER)
    Call<CompleteBookingResponse> completeBooking(@Body JsonObject jsonObject);

    /**
     * Used by PayumoneyBookingActivity with the payment fields, merchant key and salt; the reply
     * supplies the payment hash and the booking transaction id.
     */
    @POST(UrlConstants.GET_HASH_FOR_BOOKING)
    Call<BookingHashResponse> getHashForBooking(@Body JsonObject jsonObject);

    /**
     * Receives "ProviderId", "BookingId" and "PayStatus", to which PayumoneyBookingActivity sends
     * "S" or "F". A reply code of "1" together with "S" leads that screen to the order
     * confirmation.
     */
    @POST(UrlConstants.UPDATE_PAYMENT_STATUS_FOR_BOOKING)
    Call<PaymentStatusBookingResponse> paymnetStatusBooking(@Body JsonObject jsonObject);

    @POST(UrlConstants.BOOKING_HISTORY)
    Call<OrderResponse> bookingHistory(@Body JsonObject jsonObject);

    @POST(UrlConstants.BOOKING_DETAILS)
    Call<OrderDetailsResponse> bookingDetails(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_WALLET)
    Call<GetWalletResponse> getWallet(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_HASH_WALLET)
    Call<WalletHashResponse> getHashForWallet(@Body JsonObject jsonObject);

    @POST(UrlConstants.UPDATE_PAYMENT_STATUS_FPR_WALEET)
    Call<PaymentStatusWalletResponse> paymentStatusWallet(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_REVIEW_RATING_LIST)
    Call<ReviewRatingResponse> getReviewRatings(@Body JsonObject jsonObject);

    @POST(UrlConstants.INSERT_REVIEW_RATINGS)
    Call<InsertREviewRatingsResponse> insertRevewRatings(@Body JsonObject jsonObject);

    @POST(UrlConstants.GET_REFERRAL_CODE)
    Call<ReferralResponse> getREferralCode(@Body JsonObject jsonObject);

    @POST(UrlConstants.INSERT_ACCESS_TOKEN)
    Call<InsertAccessTokenResponse> insertAccessToken(@Body JsonObject jsonObject);

    /**
     * Like the other list endpoints, this one expects a top-level array, here of
     * PushNotificationList.
     */
    @POST(UrlConstants.GET_PUSH_NOTIFICATION)
    Call<ArrayList<PushNotificationList>> getNotificationList(@Body JsonObject jsonObject);
}
