/*
 * Runs a wallet top-up payment: it reads an amount from the launching intent, asks the backend for
 * a payment hash and transaction id, opens the PayUmoney SDK payment screen with them, then
 * reports the outcome back to the backend. Control passes through three asynchronous steps: the
 * hash request in apiCallForGatHash, the SDK flow that returns through onActivityResult, and the
 * status report in apiCallForUpdatePaymentStatus. The transaction id from the first step is kept
 * in a field and sent in the last. The status field is set in onActivityResult just before that
 * report goes out.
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
import java.math.BigDecimal;
import java.math.RoundingMode;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.PaymentStatusWalletResponse;
import net.talrolor.ecommapplication.PojoClass.WalletHashResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state of one payment attempt lives in plain fields and nothing is saved to the instance
 * state bundle, so a recreated activity starts a new hash request from onCreate.
 */
public class PayumoneyWalletActivity extends AppCompatActivity {
    /**
     * Success and failure return URLs go only to the SDK builder; the hash request does not carry
     * them.
     */
    String surl = "https://backend.example/api/Payment/Successpage";
    String furl = "https://backend.example/api/Payment/Failurepage";
    String firstName, productName, email, phone, bookingId, bookingType, status;
    /**
     * Rounded to two decimals in onCreate; the hash request (as its String.valueOf text) and the
     * SDK builder both read this one field.
     */
    double amount;
    RelativeLayout progressLayout;
    int providerId, userId;
    /**
     * Set from the hash reply's booking transaction id; it stays null until that reply arrives and
     * is later sent as TransactionNo in the status report.
     */
    private String transaction_Id;
    /**
     * Built in the hash response callback, then given the returned hash and used to start the SDK
     * flow.
     */
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * The key goes into both the hash request and the SDK params, the salt only into the hash
     * request, and merchantId only into the SDK params.
     */
    String merchantId = "YOUR_MERCHANT_ID";
    String key = "YOUR_MERCHANT_KEY";
    String salt = "YOUR_MERCHANT_SALT";
    String mode = "";
    boolean debug = true;
    int minteger = 0;
    /**
     * All ten udf values are empty and go to the SDK builder; the hash request sends its own
     * literal empty strings for udf1 to udf5 rather than these fields.
     */
    String udf1 = "";
    String udf2 = "";
    String udf3 = "";
    String udf4 = "";
    String udf5 = "";
    String udf6 = "";
    String udf7 = "";
    String udf8 = "";
    String udf9 = "";
    String udf10 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payumoney_wallet);
        firstName = "wallet";
        productName = "wallet";
        // getStringExtra returns null when the caller put no "money" extra, and parseDouble then
        // throws NullPointerException; non-numeric text throws NumberFormatException, so onCreate
        // stops before any payment starts.
        amount = Double.parseDouble(getIntent().getStringExtra("money"));
        amount = round(amount, 2);
        email = "user@example.com";
        phone = "9000000000";
        bookingId = "bookingid";
        bookingType = "bookingtype";
        providerId = Myconstants.providerId;
        // Read once here; the same user id is sent in both the hash request and the status report.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        progressLayout = findViewById(R.id.progressLayout);
        Log.i("Provision Store", "amount decimal: " + amount);

        // The view lookup above has to come first, because the hash call shows progressLayout
        // immediately.
        launchPayUMoneyFlow();
    }

    // Rounds half up to the given number of decimal places.
    public static double round(double value, int precision) {
        // new BigDecimal(double) takes the exact binary value, then HALF_UP rounds at the given
        // scale: round(19.999, 2) gives 20.0 and round(4.5, 0) gives 5.0. NaN or infinity makes
        // the constructor throw NumberFormatException.
        return new BigDecimal(value).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("PayuMoneyActivity", "request code " + requestCode + " resultcode " + resultCode);
        // Only a successful return from the SDK payment request is processed; a cancel with any
        // request code finishes the activity, and every other result leaves it open.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");

            // Any status other than SUCCESSFUL is reported as F; both paths send the same report,
            // whose successful HTTP reply closes the activity.
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction
                    status = "S";
                    apiCallForUpdatePaymentStatus();
                } else {
                    //Failure Transaction
                    status = "F";
                    apiCallForUpdatePaymentStatus();
                }

                String payuResponse = transactionResponse.getPayuResponse();

                String merchantResponse = transactionResponse.getTransactionDetails();

            } else if (resultModel != null && resultModel.getError() != null) {
                // Without a PayU response only logging happens: no status report is sent and the
                // activity stays open.
                Log.d("Provision Store", "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d("Provision Store", "Both objects are null!");
            }

        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    private void launchPayUMoneyFlow() {
        // The hash call is asynchronous and returns at once, so PayUmoneyConfig.getInstance below
        // runs before the hash reply arrives and the SDK flow starts later from the callback.
        apiCallForGatHash();

        PayUmoneyConfig.getInstance();
    }

    public void apiCallForGatHash() {
        // txnid is sent empty; the transaction id comes back in the reply as the booking
        // transaction id.
        JsonObject object = new JsonObject();
        object.addProperty("txnid", "");
        object.addProperty("amount", String.valueOf(amount));
        object.addProperty("productinfo", productName);
        object.addProperty("firstname", firstName);
        object.addProperty("email", email);
        object.addProperty("mobilenumber", phone);
        object.addProperty("udf1", "");
        object.addProperty("udf2", "");
        object.addProperty("udf3", "");
        object.addProperty("udf4", "");
        object.addProperty("udf5", "");
        object.addProperty("key", key);
        object.addProperty("Providerid", providerId);
        object.addProperty("userid", userId);

        // The JSON is logged before the salt is added, so the logged text does not contain it.
        Log.i("Provision Store", "input: " + object.toString());
        object.addProperty("salt", salt);


        IRetrofit IRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://backend.example/HGITAPI/");
        Call<WalletHashResponse> call = IRetrofit.getHashForWallet(object);
        // Progress stays visible until one of the callbacks below hides it.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<WalletHashResponse>() {
            @Override
            public void onResponse(Call<WalletHashResponse> call, Response<WalletHashResponse> response) {
                try {
                    // Only 2xx replies enter this branch; other codes show a toast with the HTTP
                    // code and leave the activity open.
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        WalletHashResponse mData = response.body();
                        String hash = mData.getPaymentHash();

                        // Kept in a field rather than a local because the status report sent after
                        // the SDK flow needs it as TransactionNo.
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
                                .setUdf1(udf1)
                                .setUdf2(udf2)
                                .setUdf3(udf3)
                                .setUdf4(udf4)
                                .setUdf5(udf5)
                                .setUdf6(udf6)
                                .setUdf7(udf7)
                                .setUdf8(udf8)
                                .setUdf9(udf9)
                                .setUdf10(udf10)
                                .setIsDebug(debug)
                                .setKey(key)
                                .setMerchantId(merchantId);

                        // If build throws, only the message is logged and mPaymentParams keeps its
                        // earlier value, null on the first attempt; setMerchantHash then throws
                        // NullPointerException, which the outer catch prints.
                        try {
                            mPaymentParams = builder.build();
                        } catch (Exception e) {
                            Log.i("Provision Store", "error: " + e.getMessage());
                        }
                        mPaymentParams.setMerchantHash(hash);

                        // Opens the SDK payment screen from this activity; its result returns to
                        // onActivityResult with PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
                        PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, PayumoneyWalletActivity.this, R.style.AppTheme_default, true);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    // Any exception in this handler, such as from a null body, is only printed and
                    // no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletHashResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports transport errors as IOException; other throwables, such as a
                // body that fails to convert, get the second message.
                if (t instanceof IOException) {
                    Toast.makeText(PayumoneyWalletActivity.this.getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayumoneyWalletActivity.this.getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();

                }
            }


        });
    }

    public void apiCallForUpdatePaymentStatus() {
        JsonObject object = new JsonObject();
        // Uses Myconstants.providerId directly, the same value copied into providerId in onCreate.
        object.addProperty("ProviderId", Myconstants.providerId);
        // status is S or F, set in onActivityResult right before this call.
        object.addProperty("PaymentStatus", status);
        object.addProperty("Userid", userId);
        object.addProperty("TransactionNo", transaction_Id);

        Log.i("Provision Store", "input: " + object.toString());


        IRetrofit IRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://backend.example/HGITAPI/");
        Call<PaymentStatusWalletResponse> call = IRetrofit.paymentStatusWallet(object);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PaymentStatusWalletResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusWalletResponse> call, Response<PaymentStatusWalletResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        PaymentStatusWalletResponse mData = response.body();

                        String code = mData.getCode();
                        String message = mData.getMessage();

                        // A code of 1 in any letter case picks the first toast and any other code
                        // the second; both branches return result code 5 with the same home extra
                        // and finish, so the caller cannot tell them apart by the result.
                        if (code.equalsIgnoreCase("1")) {

                            MDToast.makeText(getApplicationContext(), message, 0, 1).show();
                            Intent intent = new Intent();
                            intent.putExtra("home", "home");
                            setResult(5, intent);
                            finish();


                        } else {
                            MDToast.makeText(getApplicationContext(), message, 0, 3).show();
                            Intent intent = new Intent();
                            intent.putExtra("home", "home");
                            setResult(5, intent);
                            finish();

                        }
                    } else {
                        // On a non-2xx reply the report is not retried and the activity stays
                        // open.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    // Exceptions here, such as a null body or code, are printed, and the activity
                    // stays open with progress already hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusWalletResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Same split of transport and conversion failures as in the hash request; the
                // activity stays open in both cases.
                if (t instanceof IOException) {
                    Toast.makeText(PayumoneyWalletActivity.this.getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayumoneyWalletActivity.this.getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();

                }
            }


        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back sends no status report, whatever state the payment reached.
        finish();
    }
}
