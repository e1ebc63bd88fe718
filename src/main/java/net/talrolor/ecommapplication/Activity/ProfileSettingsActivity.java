/*
 * Shows the signed-in user's account screen. onCreate reads the stored user id, binds the views
 * and posts that id with the provider id to the profile endpoint. The reply fills the name, email
 * and phone fields and a combined address block. The progress overlay is shown before the
 * asynchronous call and hidden in the success, non-success and failure branches. A logout link
 * removes three stored keys and closes the screen, a change-password link opens
 * ChangePasswordActivity, and toolbar Up also closes the screen.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ProfileSettingsResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSettingsActivity extends AppCompatActivity {
    /**
     * Bound in onCreate and written only by the profile callback; nothing in this class reads
     * their text back.
     */
    EditText edittext_name, edittext_emailId, editext_phoneNumber;
    TextView editext_address, textxview_changePassword,textview_logout;
    /**
     * Read once in onCreate from preferences and sent as UserId in the profile request.
     */
    int userId;
    RelativeLayout progressLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Account");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be loaded before apiCallForuserProfile runs at the end of onCreate, because the
        // request body is built from this field.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        edittext_name= findViewById(R.id.edittext_name);
        edittext_emailId= findViewById(R.id.edittext_emailId);
        editext_phoneNumber= findViewById(R.id.editext_phoneNumber);
        editext_address= findViewById(R.id.editext_address);
        progressLayout= findViewById(R.id.progressLayout);
        textxview_changePassword= findViewById(R.id.textxview_changePassword);
        textview_logout= findViewById(R.id.textview_logout);
        textview_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the user id, user name and cart count keys are removed; any other stored
                // preferences stay. finish() just closes this screen, and no other activity is
                // started here.
                PreferenceHandler.clearPreferenceParticularData(getApplicationContext(), Myconstants.userId);
                PreferenceHandler.clearPreferenceParticularData(getApplicationContext(), Myconstants.userName);
                PreferenceHandler.clearPreferenceParticularData(getApplicationContext(), Myconstants.cartCount);
                finish();
            }
        });
        textxview_changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent  intent =new Intent(getApplicationContext(),ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        // Called last, so every view the callback writes to is already bound.
        apiCallForuserProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the call still falls through, so the superclass result is what
        // is returned.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    // loads the user's profile and fills the form
    public void apiCallForuserProfile() {
        // Body is a JSON object with two keys, e.g. user 42 gives
        // {"UserId":42,"Providerid":<provider id>}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("Providerid", Myconstants.providerId);
        Log.i("Provision Store", "input: " + jsonObject.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<ProfileSettingsResponse> call = iRetrofit.getUserProfile(jsonObject);
        // Made visible before enqueueing so the overlay covers the screen while the call is in
        // flight.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ProfileSettingsResponse>() {
            @Override
            public void onResponse(Call<ProfileSettingsResponse> call, Response<ProfileSettingsResponse> response) {
                // Any exception while reading the reply is caught and only printed. An example is
                // a NullPointerException on a null body. The overlay is hidden before the fields
                // are read, so the form is left unfilled but not blocked.
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        ProfileSettingsResponse profileSettingsResponse = response.body();
                        String userName= profileSettingsResponse.getUserName();
                        String emailid= profileSettingsResponse.getEmailId();
                        String phoneNo= profileSettingsResponse.getContactNo();
                        String address1= profileSettingsResponse.getAddress1();
                        String address2= profileSettingsResponse.getAddress2();
                        String address3= profileSettingsResponse.getAddress3();
                        String pincode= profileSettingsResponse.getPincode();
                        edittext_name.setText(userName);
                        edittext_emailId.setText(emailid);
                        editext_phoneNumber.setText(phoneNo);
                        // Joins the three address lines, pincode and phone. For example, "12 Main
                        // St", "Block B", "City", "560001" and "9876543210" give "12 Main St,
                        // Block B, City, " then a newline, "560001", a newline and "phone No:
                        // 9876543210". Any null part is concatenated as the text "null".
                        String address= address1+", "+
                                address2+", "+
                                address3+", "+"\n"+
                                pincode+"\n"+"phone No: "+
                                phoneNo;
                        Log.i("Provision Store", "address: " + address);

                        editext_address.setText(address);
                    } else {
                        // A non-2xx status leaves the form unchanged and shows the HTTP code, e.g.
                        // "Server error 500, please try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileSettingsResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports transport problems such as no connection or a timeout as
                // IOException; any other throwable here is treated as a failure to convert the
                // response.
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
