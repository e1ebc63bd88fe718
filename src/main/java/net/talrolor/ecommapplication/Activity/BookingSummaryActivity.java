/*
 * Drives a checkout summary screen: it loads the delivery address and price breakdown from a
 * booking-summary endpoint, and loads them again when a promocode is applied or the wallet
 * checkbox changes. It then places the order as cash on delivery or online payment. The fields
 * promocode, walletState, addressId, bookingStatus and bookingId carry state from one network call
 * to the next. The payment-status call reads the bookingId that the place-order response stores.
 * Each screen started from here uses one request code, and when it returns data this activity
 * passes a "home" result back and finishes.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.Payment.PayumoneyBookingActivity;
import net.talrolor.ecommapplication.PojoClass.BookingSummaryResponse;
import net.talrolor.ecommapplication.PojoClass.CompleteBookingResponse;
import net.talrolor.ecommapplication.PojoClass.PaymentStatusBookingResponse;
import net.talrolor.ecommapplication.PojoClass.SummaryDeliveryAddress;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Three asynchronous requests share one progress overlay, which each request shows before it is
 * sent. The success branch hides it before reading the body; the non-2xx and failure branches also
 * hide it.
 */
public class BookingSummaryActivity extends AppCompatActivity {

    /**
     * Address views are filled only when a summary response carries a delivery address, so they
     * keep their last text otherwise.
     */
    TextView textview_name, textview_address1, textview_address2, textview_city, textview_state, textview_mobileNo;
    LinearLayout layout_walletBalance;
    CheckBox checkbox_walletAmount;
    EditText edittext_promocode;

    TextView textview_subTotal, textview_discount, textview_deliveryCharge, textview_tax, textview_grandTotal;
    RadioButton radiobutton_cod, radiobutton_payment;

    TextView textview_viewPriceingDetails, textview_walletBalance;
    FancyButton button_placeOrder;

    RelativeLayout progressLayout;
    int userId;
    String deviceId;
    ScrollView scrollview;
    FancyButton button_apply;

    /**
     * promocode is sent by every summary and place-order request; addressId comes from the
     * launching intent and is never changed here.
     */
    String promocode, addressId;
    /**
     * Overwritten with the wallet id from each successful summary response.
     */
    int walletId = 0;

    /**
     * Kept as the text "true" or "false" because it goes straight into the JSON payloads as a
     * string property.
     */
    String walletState;

    /**
     * Set to "C" (cash) or "P" (payment) just before apiCallForPlaceOrder, and read again inside
     * that call's response to choose the next screen.
     */
    String bookingStatus;
    /**
     * Filled from the place-order response; apiCallForUpdatePaymentStatus and the final-summary
     * intents read it afterwards.
     */
    String bookingId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_summary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Summary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Until Apply is pressed, the payloads carry a single space as the promocode, not an empty
        // string.
        promocode = " ";
        walletState = "false";

        // Read once at creation; later changes to these preferences are not seen while this screen
        // is open.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);

        // Null if the launching intent has no "addressId" extra.
        addressId = getIntent().getStringExtra("addressId");

        textview_name = findViewById(R.id.textview_name);
        textview_address1 = findViewById(R.id.textview_address1);
        textview_address2 = findViewById(R.id.textview_address2);
        textview_city  = findViewById(R.id.textview_city);
        textview_state = findViewById(R.id.textview_state);
        textview_mobileNo = findViewById(R.id.textview_mobileNo);

        checkbox_walletAmount = findViewById(R.id.checkbox_walletAmount);
        edittext_promocode = findViewById(R.id.edittext_promocode);

        textview_subTotal = findViewById(R.id.textview_subTotal);
        textview_discount = findViewById(R.id.textview_discount);
        textview_deliveryCharge = findViewById(R.id.textview_deliveryCharge);
        textview_tax = findViewById(R.id.textview_tax);
        textview_grandTotal = findViewById(R.id.textview_grandTotal);

        radiobutton_cod = findViewById(R.id.radiobutton_cod);
        radiobutton_payment = findViewById(R.id.radiobutton_payment);

        layout_walletBalance = findViewById(R.id.layout_walletBalance);
        textview_walletBalance = findViewById(R.id.textview_walletBalance);

        scrollview = findViewById(R.id.scrollview);

        textview_viewPriceingDetails = findViewById(R.id.textview_viewPriceingDetails);

        button_placeOrder = findViewById(R.id.button_placeOrder);
        progressLayout = findViewById(R.id.progressLayout);

        button_apply = findViewById(R.id.button_apply);

        // First load uses click type "G" with the wallet unchecked, so the wallet balance row
        // starts hidden.
        apiCallForBookingSummary("G", walletState);


        button_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is overwritten before the length check. If "SAVE10" is applied and the
                // box is then cleared and Apply pressed, promocode becomes "" and only a toast is
                // shown, but later wallet toggles and the order itself send "".
                promocode = edittext_promocode.getText().toString();

                if (promocode.length()!=0){

                    apiCallForBookingSummary("P", walletState);

                }else {

                    MDToast.makeText(getApplicationContext(), "Please enter your promocode", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });


        // Both branches send a "W" request; they differ only in the wallet state sent. The state
        // is also kept in walletState so that the order request uses it.
        checkbox_walletAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // A programmatic setChecked would also trigger this listener and send a request.
                if (isChecked == true) {

                    walletState = "true";
                    apiCallForBookingSummary("W", walletState);


                }else {

                    walletState = "false";
                    apiCallForBookingSummary("W", walletState);

                }


            }
        });

        // The payment mode comes from the radio buttons at click time. If neither is checked, no
        // request is sent and bookingStatus keeps any earlier value.
        button_placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (radiobutton_cod.isChecked()){

                    bookingStatus = "C";

                    apiCallForPlaceOrder();

                }else if (radiobutton_payment.isChecked()){

                    bookingStatus = "P";

                    apiCallForPlaceOrder();


                }else{

                    MDToast.makeText(getApplicationContext(), "Please select your payment mode", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();

                }


            }
        });

        textview_viewPriceingDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The price breakdown sits at the bottom of the scroll view, so this link just
                // scrolls to the end.
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After finishing, the item is still passed to the superclass, so the return value comes
        // from AppCompatActivity.
        if (id == android.R.id.home) { finish(); }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the summary and renders it. clickType only picks a branch; all three branches ("G",
     * "P", "W", in any letter case) build the same payload. Any other value sends an empty JSON
     * object.
     */
    public void apiCallForBookingSummary(String clickType, String checkedWallet){

        JsonObject jsonObject = new JsonObject();

        if (clickType.equalsIgnoreCase("G")) {

            jsonObject.addProperty("Promocode",promocode);
            jsonObject.addProperty("UserId", userId);
            jsonObject.addProperty("ProviderId", Myconstants.providerId);
            jsonObject.addProperty("UniqueId", deviceId);
            jsonObject.addProperty("CheckedWallet", checkedWallet);
            jsonObject.addProperty("addressid", addressId);
        }else if (clickType.equalsIgnoreCase("P")){

            jsonObject.addProperty("Promocode",promocode);
            jsonObject.addProperty("UserId", userId);
            jsonObject.addProperty("ProviderId", Myconstants.providerId);
            jsonObject.addProperty("UniqueId", deviceId);
            jsonObject.addProperty("CheckedWallet", checkedWallet);
            jsonObject.addProperty("addressid", addressId);

        }else if (clickType.equalsIgnoreCase("W")){

            jsonObject.addProperty("Promocode",promocode);
            jsonObject.addProperty("UserId", userId);
            jsonObject.addProperty("ProviderId", Myconstants.providerId);
            jsonObject.addProperty("UniqueId", deviceId);
            jsonObject.addProperty("CheckedWallet", checkedWallet);
            jsonObject.addProperty("addressid", addressId);
        }


        Log.i("Provision Store","input: " + jsonObject.toString());

        // A new Retrofit service is built for each call from ServiceGenerator with the base URL.
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<BookingSummaryResponse> call = iRetrofit.getBookingSummary(jsonObject);
        // Shown before enqueue; enqueue runs the call on a background thread, and Retrofit posts
        // the callbacks back to the Android main thread.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<BookingSummaryResponse>() {
            @Override
            public void onResponse(Call<BookingSummaryResponse> call, Response<BookingSummaryResponse> response) {

                try{

                    if (response.isSuccessful()){

                        progressLayout.setVisibility(View.GONE);

                        BookingSummaryResponse bookingSummaryResponse = response.body();
                        // If the body is null, this line throws. The catch below only prints it,
                        // and the overlay is already hidden.
                        SummaryDeliveryAddress deliveryAddressDetails = bookingSummaryResponse.getDeliveryAddress();

                        if (deliveryAddressDetails!=null) {

                            String name = deliveryAddressDetails.getName();
                            String phoneNo = deliveryAddressDetails.getContactNo();
                            String line1 = deliveryAddressDetails.getAddress1();
                            String line2 = deliveryAddressDetails.getAddress2();
                            String city = deliveryAddressDetails.getCity();
                            String state = deliveryAddressDetails.getState();


                            textview_name.setText(name);
                            textview_address1.setText(line1);
                            textview_address2.setText(line2);
                            textview_city.setText(city);
                            textview_state.setText(state);
                            textview_mobileNo.setText(phoneNo);
                        }

                        // All amounts are ints and are shown with a rupee prefix only, with no
                        // decimal formatting; a discount of 50 shows as "-₹50".
                        int subTotal = bookingSummaryResponse.getSubTotal();
                        int deliveryCharge = bookingSummaryResponse.getDeliverycharge();
                        int tax = bookingSummaryResponse.getTax();
                        int grandTotal = bookingSummaryResponse.getTotal();
                        int discount = bookingSummaryResponse.getDiscountAmount();

                        walletId = bookingSummaryResponse.getWalletId();
                        int walletActualAmount = bookingSummaryResponse.getWalletAmount();
                        int walletBalanceAmount = bookingSummaryResponse.getBalanceWalletAmount();

                        Log.i("Provision Store","wallet balance: " + walletBalanceAmount);

                        // The checkbox label shows the wallet's full amount, while the remaining
                        // balance appears only in the separate row below.
                        checkbox_walletAmount.setText("Wallet Amount ₹" + String.valueOf(walletActualAmount));

                        textview_subTotal.setText("₹" + subTotal);
                        textview_deliveryCharge.setText("₹" + deliveryCharge);
                        textview_discount.setText("-₹" + discount);
                        textview_tax.setText("₹" + tax);
                        textview_grandTotal.setText("₹" + grandTotal);

                        // This uses the checkedWallet argument captured for this request, not the
                        // current walletState. If the user toggles twice quickly, each response
                        // shows or hides the balance row for the state it was asked with, and the
                        // last one to arrive wins.
                        if (checkedWallet.equalsIgnoreCase("true")){

                            layout_walletBalance.setVisibility(View.VISIBLE);
                            textview_walletBalance.setText("₹" + String.valueOf(walletBalanceAmount));

                        }else{

                            layout_walletBalance.setVisibility(View.GONE);
                        }


                    }else {

                        progressLayout.setVisibility(View.GONE);
                        // Non-2xx responses leave the earlier figures on screen and only report
                        // the HTTP code.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){

                    // A parsing or null error in the success path is only logged; the screen keeps
                    // its previous values.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<BookingSummaryResponse> call, Throwable t) {
                Log.e("response-failure", call.toString() );
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports transport problems as IOException. Any other Throwable here is
                // treated as a response that could not be converted.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( " +
                            "inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Places the order from the current shared state: address, wallet choice, last promocode and
     * bookingStatus. BookingType is always "H", and the request sends no device id.
     */
    public void apiCallForPlaceOrder(){

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("BookingType", "H");
        jsonObject.addProperty("ProviderId",Myconstants.providerId);
        jsonObject.addProperty("Addressid",addressId);
        jsonObject.addProperty("CheckedWallet",walletState);
        jsonObject.addProperty("Promocode",promocode);
        jsonObject.addProperty("BookingStatus",bookingStatus);

        Log.i("Provision Store","input: " + jsonObject.toString());

        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<CompleteBookingResponse> call = iRetrofit.completeBooking(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<CompleteBookingResponse>() {
            @Override
            public void onResponse(Call<CompleteBookingResponse> call, Response<CompleteBookingResponse> response) {

                try{

                    if (response.isSuccessful()){

                        progressLayout.setVisibility(View.GONE);

                        CompleteBookingResponse completeBookingResponse = response.body();

                        String code = completeBookingResponse.getCode();
                        String message = completeBookingResponse.getMessage();
                        // The transaction number and total arrive as strings and go unchanged into
                        // the payment screen's extras.
                        String lsTransactionNo = completeBookingResponse.getLsTransactionNo();
                        String total = completeBookingResponse.getTotal();
                        // Stored in the field before the code is checked, so even a failed order
                        // can replace an earlier bookingId.
                        bookingId = completeBookingResponse.getBookingid();
                        boolean payment = completeBookingResponse.isPayment();



                        // Only code "1" counts as success. Only then is the stored cart count
                        // cleared, so the cart count is kept after a rejected order.
                        if (code.equalsIgnoreCase("1")) {
                            PreferenceHandler.clearPreferenceParticularData(getApplicationContext(), Myconstants.cartCount);

                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();


                            // Cash orders go straight to the final summary. For online orders, the
                            // server's payment flag decides: true opens the payment screen; false
                            // skips it and marks the booking paid with status "S".
                            if (bookingStatus.equalsIgnoreCase("C")) {
                                Intent intent = new Intent(getApplicationContext(), OrderBookingFinalSummaryActivity.class);
                                intent.putExtra("bookingId", bookingId);
                                // Uses the same request code as every other child screen, so
                                // onActivityResult treats each returning child the same way.
                                startActivityForResult(intent, Myconstants.finish_request_code_home);

                            }else if (payment == true){

                                Intent intent = new Intent(getApplicationContext(), PayumoneyBookingActivity.class);
                                intent.putExtra("transactionId", lsTransactionNo);
                                intent.putExtra("amount", total);
                                intent.putExtra("bookingId", bookingId);
                                startActivityForResult(intent, Myconstants.finish_request_code_home);

                            }else{

                                apiCallForUpdatePaymentStatus("S");
                            }


                        }else {

                            // A non-"1" code keeps the user on this screen, and the message comes
                            // from the server.
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }


                    }else {

                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<CompleteBookingResponse> call, Throwable t) {
                Log.e("response-failure", call.toString() );
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( " +
                            "inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Reports a payment status for the stored bookingId; the only call here passes "S". It must
     * run after a successful place-order response, or bookingId is null.
     */
    public void apiCallForUpdatePaymentStatus(String payStatus){

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        jsonObject.addProperty("BookingId",bookingId);
        jsonObject.addProperty("PayStatus",payStatus);

        Log.i("Provision Store","input: " + jsonObject.toString());

        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<PaymentStatusBookingResponse> call = iRetrofit.paymnetStatusBooking(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PaymentStatusBookingResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusBookingResponse> call, Response<PaymentStatusBookingResponse> response) {

                try{

                    if (response.isSuccessful()){

                        progressLayout.setVisibility(View.GONE);

                        PaymentStatusBookingResponse paymentBookingResponse = response.body();

                        String code = paymentBookingResponse.getCode();
                        String message = paymentBookingResponse.getMessage();


                        // On success it opens the final summary. On any other code it sets a
                        // "home" result and finishes, so the screen that opened this one can leave
                        // as well.
                        if (code.equalsIgnoreCase("1")) {

                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            Intent intent = new Intent(getApplicationContext(), OrderBookingFinalSummaryActivity.class);
                            intent.putExtra("bookingId", bookingId);
                            startActivityForResult(intent, Myconstants.finish_request_code_home);


                        }else {

                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();

                            Intent intent = new Intent();
                            intent.putExtra("home","home");
                            // The request code is used as the result code, which keeps this the
                            // same as the result sent in onActivityResult.
                            setResult(Myconstants.finish_request_code_home, intent);
                            finish();
                        }


                    }else {

                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<PaymentStatusBookingResponse> call, Throwable t) {
                Log.e("response-failure", call.toString() );
                progressLayout.setVisibility(View.GONE);
                // Same failure split as the other two requests: IOException means transport,
                // anything else means conversion.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( " +
                            "inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only the request code and the presence of data are checked, not resultCode. A child that
        // returns any data makes this screen pass "home" on and close; a child closed without
        // data, such as by the back key, leaves it open.
        if (requestCode == Myconstants.finish_request_code_home && data != null){

            Intent intent = new Intent();
            intent.putExtra("home", "home");
            setResult(Myconstants.finish_request_code_home, intent);
            finish();

        }

        // Called on both paths, including after finish().
        super.onActivityResult(requestCode, resultCode, data);
    }
}
