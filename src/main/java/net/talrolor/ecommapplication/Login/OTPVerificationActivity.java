/*
 * Verifies a one-time code for the user named in the launching intent and shows a countdown of the
 * code's validity window. onCreate parses the intent's expireFrom and expireTo strings, turns
 * their difference into whole minutes, and starts a CountDownTimer that writes hh:mm:ss into
 * textview_countdown. Submitting sends UserId, ProviderId and the typed OTP; on success it saves
 * cart count, user id and name, then returns a "login" extra under finish_request_code_login.
 * Resend cancels the running timer first, and a successful reply restarts it from the new window.
 * The timer sits in a static field, so every instance of this screen shares it.
 */
package net.talrolor.ecommapplication.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ResendOTPResponse;
import net.talrolor.ecommapplication.PojoClass.SubmitOTPResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerificationActivity extends AppCompatActivity {
    TextView textview_resendOtp, textview_countdown;
    FancyButton button_submit;
    EditText edittext_otp;
    int userId, providerId;
    /**
     * userName comes from the intent and is saved on a successful submit; expireFrom and expireTo
     * are replaced after a successful resend; enterOtp is captured on each submit tap.
     */
    String deviceId, from, userName, enterOtp, amount, payment, transactionId, getOtp, expireFrom, expireTo;
    RelativeLayout progressLayout;
    ImageView image_backArrow;
    /**
     * Parses the expiry strings both in onCreate and after a resend, so the server must use this
     * one pattern for both.
     */
    private SimpleDateFormat simpleDateFormat;
    Date date1, date2;
    /**
     * Static, so it outlives this activity and is seen by any later instance. Null means no
     * countdown is running, and startTimer, stopCountdown and onFinish all keep that true.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Whole minutes in the expiry window; any leftover seconds are dropped.
     */
    private long minutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("OTP Verification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edittext_otp=findViewById(R.id.edittext_otp);
        button_submit=findViewById(R.id.button_submit);
        progressLayout=findViewById(R.id.progressLayout);
        textview_resendOtp=findViewById(R.id.textview_resendOtp);
        textview_countdown=findViewById(R.id.textview_countdown);

        // Falls back to 0 when the intent has no userId, and that 0 is then sent as UserId.
        userId=getIntent().getIntExtra("userId",0);
        userName=getIntent().getStringExtra("userName");
        getOtp=getIntent().getStringExtra("otp");
        providerId= Myconstants.providerId;
        expireFrom=getIntent().getStringExtra("expireFrom");
        expireTo=getIntent().getStringExtra("expireTo");

        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);

        Log.i("Provision Store", "user id: " + userId);

        // Uses 12-hour times with an AM/PM marker; this constructor matches the marker text using
        // the device's default locale.
        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        try {
            date1 = simpleDateFormat.parse(expireFrom);
            date2 = simpleDateFormat.parse(expireTo);
            // Two times 2 minutes 30 seconds apart give 150000 ms, then 150 s, then 2 minutes, so
            // the countdown starts at 120000 ms and the half minute is lost.
            long difference = date2.getTime() - date1.getTime();
            long seconds = difference / 1000;
            minutes = seconds / 60;
            // Cancels any timer an earlier instance left in the static field. This also leaves the
            // field null, so the branch below starts a fresh countdown.
            stopCountdown();
            if (countDownTimer == null) {
                String min = String.valueOf(minutes);
                Log.i("Provision Store", "minutes: " + min);
                // Converts the long minutes to an int via a string; finalValue turns minutes back
                // into milliseconds, e.g. 5 becomes 300000.
                int value = Integer.parseInt(min);
                int finalValue = value * 60 * 1000;
                startTimer(finalValue);
            } else stopCountdown();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        textview_resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first leaves the timer null, which lets a successful resend reply start
                // a new countdown. If the resend fails, no countdown runs until a later resend
                // succeeds.
                stopCountdown();
                apiCallForResendOtp();
            }
        });

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterOtp=edittext_otp.getText().toString();
                // An empty entry only shows an error toast, and no request is sent.
                if(enterOtp.length()!=0)
                {
                    apiCallForSubmitOtp();
                }
                else{
                    MDToast.makeText(getApplicationContext(), "Please enter the otp", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts down value milliseconds, calling onTick about once a second.
     */
    private void startTimer(int value) {
        countDownTimer = new CountDownTimer(value, 1000) {

            public void onTick(long millisUntilFinished) {
                // For 3725000 ms left: 1 hour, 62 - 60 = 2 minutes, and 3725 - 3720 = 5 seconds,
                // shown as 01:02:05.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                textview_countdown.setText(hms);
            }

            public void onFinish() {
                textview_countdown.setText("TIME'S UP!!");
                // Clearing the field when time runs out lets a later resend pass the null check
                // and start a new timer.
                countDownTimer = null;
            }

        }.start();
    }

    /**
     * Does nothing when no timer is running, so callers can invoke it without checking first.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void apiCallForSubmitOtp() {
        // The user id comes from the intent rather than preferences, because preferences only
        // receive it after a successful submit.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        jsonObject.addProperty("OTP",enterOtp);

        // the OTP is left out of the log
        Log.i("Provision Store", "input: UserId=" + userId + ", ProviderId=" + Myconstants.providerId);

        IRetrofit apiService =
                ServiceGenerator.createService(IRetrofit.class, "https://shop.example/HGITAPI/");
        Call<SubmitOTPResponse> call = apiService.submitOtp(jsonObject);
        // Made visible before queueing; the success, error-status and failure paths below each
        // hide it.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<SubmitOTPResponse>() {
            @Override
            public void onResponse(Call<SubmitOTPResponse> call, Response<SubmitOTPResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        SubmitOTPResponse submitOTPResponse = response.body();
                        String code = submitOTPResponse.getCode();
                        String message = submitOTPResponse.getMessage();
                        // Only code "1" is success. The count is parsed before anything is stored,
                        // so a non-numeric count reaches the catch below with no preference
                        // written and the screen still open.
                        if (code.equalsIgnoreCase("1")) {
                            int cartCount=Integer.parseInt(submitOTPResponse.getCount());
                            Log.i("Provision Store", "cart count in cart: " + cartCount);
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            PreferenceHandler.storePreference(getApplicationContext(),Myconstants.cartCount,cartCount);
                            PreferenceHandler.storePreference(getApplicationContext(), Myconstants.userId,userId);
                            PreferenceHandler.storePreference(getApplicationContext(), Myconstants.userName,userName);
                            Log.i("Provision Store", "userid: " + PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId));
                            Intent intent = new Intent();
                            intent.putExtra("login", "login");
                            // Same result code and extra that LoginActivity sends and relays, so a
                            // screen that forwards this code can pass the login further up.
                            setResult(Myconstants.finish_request_code_login, intent);
                            finish();
                        }
                        else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SubmitOTPResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException is reported as a network failure; any other throwable is reported
                // as a response that could not be converted.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void apiCallForResendOtp() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("ProviderId", Myconstants.providerId);

        // Logs the whole body, which here holds only UserId and ProviderId.
        Log.i("Provision Store", "input: " + jsonObject.toString());

        IRetrofit apiService =
                ServiceGenerator.createService(IRetrofit.class, "https://shop.example/HGITAPI/");
        Call<ResendOTPResponse> call = apiService.resendOtp(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        ResendOTPResponse resendOTPResponse = response.body();
                        String code = resendOTPResponse.getCode();
                        String message = resendOTPResponse.getMessage();
                        if (code.equalsIgnoreCase("1")) {
                            // The server's new window overwrites the stored strings and is parsed
                            // with the same pattern as in onCreate.
                            expireFrom=resendOTPResponse.getExpirefrom();
                            expireTo=resendOTPResponse.getExpireTo();
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            try {
                                date1 = simpleDateFormat.parse(expireFrom);
                                date2 = simpleDateFormat.parse(expireTo);
                                long difference = date2.getTime() - date1.getTime();
                                long seconds = difference / 1000;
                                minutes = seconds / 60;
                                // The resend click already stopped the timer, so this normally
                                // finds null and starts the countdown over; e.g. a 5-minute window
                                // gives a 300000 ms timer.
                                if (countDownTimer == null) {
                                    String min = String.valueOf(minutes);
                                    Log.i("Provision Store", "minutes: " + min);
                                    int value = Integer.parseInt(min);
                                    int finalValue = value * 60 * 1000;
                                    startTimer(finalValue);
                                } else stopCountdown();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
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
}
