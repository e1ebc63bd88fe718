/*
 * Runs an online payment for a booking in three steps: ask the backend for a payment hash, run the
 * PayUmoney SDK flow with it, then report the outcome to the backend. onCreate reads the amount,
 * transaction id and booking id from the intent and calls launchPayUMoneyFlow, which only starts
 * the hash request. The SDK flow starts from that request's callback, once the hash and the
 * server's transaction id are known. Its result arrives in onActivityResult, which turns it into
 * status "S" or "F" and calls apiCallForUpdatePaymentStatus. That reply decides between opening
 * the order confirmation and returning to the caller, and the fields status and transaction_Id
 * carry state across these asynchronous steps.
 */
package net.talrolor.ecommapplication.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;

import net.talrolor.ecommapplication.Activity.OrderBookingFinalSummaryActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.BookingHashResponse;
import net.talrolor.ecommapplication.PojoClass.PaymentStatusBookingResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Online payment of a booking, opened by BookingSummaryActivity with request 3. Paid: the order
 * confirmation opens; not paid: "home" goes back with result 3; a cancelled flow returns no data.
 */
public class PayumoneyBookingActivity extends AppCompatActivity {
    /**
     * Success and failure URLs handed to the payment SDK builder; this class never requests them
     * itself.
     */
    String surl = "https://backend.example/api/Payment/Successpage";
    String furl = "https://backend.example/api/Payment/Failurepage";
    /**
     * status is unset until a payment result arrives and then holds "S" or "F".
     */
    String firstName, productName, email, phone, bookingId, status;
    double amount;
    RelativeLayout progressLayout;
    int providerId, userId;
    /**
     * Starts as the intent's "transactionId" and is sent in the hash request, then replaced by the
     * server's booking transaction id before the SDK starts.
     */
    private String transaction_Id;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * key goes both into the hash request and to the SDK, merchantId only to the SDK, and salt
     * only into the hash request body.
     */
    String merchantId = "YOUR_MERCHANT_ID";
    String key = "YOUR_MERCHANT_KEY";
    String salt = "YOUR_MERCHANT_SALT";
    /**
     * Passed to setIsDebug on the payment params.
     */
    boolean debug = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payumoney_booking);
        firstName = "booking";
        productName = "booking";
        // The "amount" extra must be a decimal string: "499.50" becomes 499.5, while a missing
        // extra makes parseDouble throw and onCreate fail.
        amount = Double.parseDouble(getIntent().getStringExtra("amount"));
        transaction_Id = getIntent().getStringExtra("transactionId");
        bookingId = getIntent().getStringExtra("bookingId");
        email = "user@example.com";
        phone = "9000000000";
        providerId = Myconstants.providerId;
        // userId is read from preferences and goes only into the hash request.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        progressLayout = findViewById(R.id.progressLayout);
        Log.i("Provision Store", "amount decimal: " + amount);

        // The payment starts immediately, and the screen shows only its progress layout meanwhile.
        launchPayUMoneyFlow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("PayuMoneyActivity", "request code " + requestCode + " resultcode " + resultCode);
        // Only RESULT_OK with data carries a transaction. Both objects are read from the same
        // Intent, and the transaction response is checked first.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");

            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // Any status other than SUCCESSFUL is reported as "F", and both outcomes go to the
                // backend.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    status = "S";
                } else {
                    status = "F";
                }
                apiCallForUpdatePaymentStatus();
            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d("Provision Store", "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d("Provision Store", "Both objects are null!");
            }

        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {
            finish();
        } else if (requestCode == 3 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("home", "home");
            setResult(3, intent);
            finish();
        }
    }

    private void launchPayUMoneyFlow() {
        // Only the hash request starts here; the SDK flow needs its reply and is launched from the
        // callback.
        apiCallForGetHash();

        PayUmoneyConfig.getInstance();
    }

    public void apiCallForGetHash() {
        JsonObject object = new JsonObject();
        object.addProperty("txnid", transaction_Id);
        // Sent as the double's text, so an amount of 499 goes out as "499.0"; the same double is
        // given to setAmount later.
        object.addProperty("amount", String.valueOf(amount));
        object.addProperty("productinfo", productName);
        object.addProperty("firstname", firstName);
        object.addProperty("email", email);
        object.addProperty("mobilenumber", phone);
        // The five udf fields go out empty, matching the empty udf1 to udf5 set on the SDK builder
        // later.
        object.addProperty("udf1", "");
        object.addProperty("udf2", "");
        object.addProperty("udf3", "");
        object.addProperty("udf4", "");
        object.addProperty("udf5", "");
        object.addProperty("key", key);
        object.addProperty("Providerid", providerId);
        object.addProperty("userid", userId);
        object.addProperty("BookingId", bookingId);

        Log.i("Provision Store", "input: " + object.toString());
        // salt is added after the log line above, so the logged input leaves it out while the
        // request body includes it.
        object.addProperty("salt", salt);

        // Callbacks run on the main looper, set by ServiceGenerator, so they may touch the views
        // directly.
        IRetrofit IRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://backend.example/HGITAPI/");
        Call<BookingHashResponse> call = IRetrofit.getHashForBooking(object);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<BookingHashResponse>() {
            @Override
            public void onResponse(Call<BookingHashResponse> call, Response<BookingHashResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        BookingHashResponse mData = response.body();
                        String hash = mData.getPaymentHash();

                        // From here on the SDK sees the server's transaction id instead of the one
                        // from the intent.
                        transaction_Id = mData.getBookingTransId();
                        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
                        builder.setAmount(amount)
                                .setTxnId(transaction_Id)
                                .setPhone(phone)
                                .setProductName(productName)
                                .setFirstName(firstName)
                                .setEmail(email)
                                .setsUrl(surl)
                                .setfUrl(furl)
                                .setUdf1("")
                                .setUdf2("")
                                .setUdf3("")
                                .setUdf4("")
                                .setUdf5("")
                                .setUdf6("")
                                .setUdf7("")
                                .setUdf8("")
                                .setUdf9("")
                                .setUdf10("")
                                .setIsDebug(debug)
                                .setKey(key)
                                .setMerchantId(merchantId);

                        try {
                            mPaymentParams = builder.build();
                        } catch (Exception e) {
                            Log.i("Provision Store", "error: " + e.getMessage());
                        }
                        // The hash from the server is attached after build(), not through the
                        // builder.
                        mPaymentParams.setMerchantHash(hash);

                        // The SDK screen's result comes back to onActivityResult under
                        // PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
                        PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, PayumoneyBookingActivity.this, R.style.AppTheme_default, true);
                    } else {
                        // On a non-2xx reply no payment starts, and the screen stays open behind
                        // the toast.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingHashResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads status, so it must run after onActivityResult has set it. The body carries the
     * provider id, the booking id and "S" or "F".
     */
    public void apiCallForUpdatePaymentStatus() {
        JsonObject object = new JsonObject();
        object.addProperty("ProviderId", Myconstants.providerId);
        object.addProperty("BookingId", bookingId);
        object.addProperty("PayStatus", status);

        Log.i("Provision Store", "input: " + object.toString());

        IRetrofit IRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<PaymentStatusBookingResponse> call = IRetrofit.paymnetStatusBooking(object);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PaymentStatusBookingResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusBookingResponse> call, Response<PaymentStatusBookingResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        PaymentStatusBookingResponse mData = response.body();

                        String code = mData.getCode();
                        String message = mData.getMessage();

                        // The confirmation opens only when the server returns code "1" and the
                        // payment was "S". For example, code "1" with "F", or any other code with
                        // "S", takes the else branch and returns "home" with result 3.
                        if (code.equalsIgnoreCase("1") && status.equalsIgnoreCase("S")) {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            Intent intent = new Intent(getApplicationContext(), OrderBookingFinalSummaryActivity.class);
                            intent.putExtra("bookingId", bookingId);
                            // Request 3 routes the confirmation's result to the requestCode == 3
                            // branch of onActivityResult.
                            startActivityForResult(intent, 3);
                        } else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            Intent intent = new Intent();
                            intent.putExtra("home", "home");
                            setResult(3, intent);
                            finish();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // On a non-2xx reply the status report is not repeated, and the screen
                        // stays open.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusBookingResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Network failures arrive as IOException; anything else, such as a reply Gson
                // cannot map, takes the second toast.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
