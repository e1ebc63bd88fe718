/*
 * Shows the user's referral code and reward terms and lets the user share the code. The stored
 * user id and the provider id are posted to the referral endpoint. The reply's code, price per
 * referral and maximum count are written into three text views, and the code is also kept in a
 * field. The invite button sends that field in a plain-text ACTION_SEND intent, so what is shared
 * is whatever the last successful response set. The progress overlay covers the screen while the
 * call runs, and toolbar Up closes the screen.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ReferralResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralActivity extends AppCompatActivity {
    TextView textview_referralCode, textview_amount, textview_limit;
    FancyButton button_inviteFriends;
    int userId;
    RelativeLayout progressLayout;
    /**
     * Set only by the referral callback and read by the invite button. Until a response sets it,
     * it holds null, and that null is the value put into the share intent.
     */
    String referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Refer and Earn");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userId= PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        textview_referralCode= findViewById(R.id.textview_referralCode);
        textview_amount= findViewById(R.id.textview_amount);
        textview_limit= findViewById(R.id.textview_limit);
        button_inviteFriends= findViewById(R.id.button_inviteFriends);
        progressLayout= findViewById(R.id.progressLayout);
        // The listener is attached after the request is enqueued, so the button can be tapped
        // before the code has arrived.
        apiCallForGetReferralCode();
        button_inviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No explicit target is set, so the system resolves ACTION_SEND with type
                // text/plain to an app that accepts shared text.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,referralCode);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // loads the user's referral code and reward details
    public void apiCallForGetReferralCode() {
        // Body mirrors the profile request: {"UserId":<stored id>,"Providerid":<provider id>}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("Providerid", Myconstants.providerId);
        Log.i("Provision Store", "input: " + jsonObject.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<ReferralResponse> call = iRetrofit.getREferralCode(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        ReferralResponse referralResponse = response.body();
                        // Stored in the field before any view is updated, so the invite button
                        // picks up the new code.
                        referralCode= referralResponse.getReferalCode();
                        String rs= referralResponse.getReferalPrice();
                        String limit= referralResponse.getMaxCount();
                        textview_referralCode.setText(referralCode);
                        textview_amount.setText("REFER FRIENDS AND GET "+'\u20B9'+rs+" COIN PER REFERRAL");
                        // A max count of "5" gives "maximum 5 referral per user"; a null count
                        // prints as "null".
                        textview_limit.setText("maximum "+ limit+" referral per user");
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A null body makes the getter above throw, and this only prints the trace;
                    // the overlay was already hidden and the views keep their earlier text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException marks a transport failure; any other throwable is shown as a
                // conversion problem.
                if (t instanceof IOException) {
                    Toast toast = Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }

}
