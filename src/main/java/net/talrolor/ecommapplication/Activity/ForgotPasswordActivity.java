/*
 * Collects an email address, checks it against a local pattern, and posts it with the provider id
 * to a password-reset endpoint through Retrofit. The submit click stores the typed text in the
 * email field, and apiCallForForgotPassword reads it from there, so the click handler must set it
 * before the call runs. A progress overlay is shown while the request is in flight and hidden in
 * every callback branch. A body code of "1" shows the server message and closes the screen; any
 * other code shows the message and keeps the screen open.
 */
package net.talrolor.ecommapplication.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ForgotPasswordResponse;
import net.talrolor.ecommapplication.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    EditText edittext_emailId;
    FancyButton button_submit;
    String email, providerId;
    RelativeLayout progressLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Keeps the activity open when the user touches outside its window; this only has an
        // effect when the activity is shown as a floating, dialog-styled window.
        setFinishOnTouchOutside(false);
        edittext_emailId = findViewById(R.id.edittext_emailId);
        button_submit = findViewById(R.id.button_submit);
        progressLayout = findViewById(R.id.progressLayout);
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = edittext_emailId.getText().toString();
                // Empty input is caught first so the user sees the "enter your email" message
                // rather than the "valid email" one.
                if(email.length()!=0){
                    if(isValidEmail(email)){
                        apiCallForForgotPassword();
                    }else{
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), "Please enter the valid email id", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }else{
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), "Please enter your email id", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        });
    }

    /*    check the email validation*/
    private boolean isValidEmail(String email) {
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /*for forgot password api call*/
    public void apiCallForForgotPassword(){
        JsonObject jsonObject = new JsonObject();
        // The provider id comes from the shared constant rather than from user input; both keys
        // are sent exactly as spelled here.
        jsonObject.addProperty("emailid", email);
        jsonObject.addProperty("providerid", Myconstants.providerId);
        Log.i("Provision Store", "input: "+ jsonObject.toString());
        Call<ForgotPasswordResponse> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").forgotPassword(jsonObject);
        // The overlay is shown just before enqueue; Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be changed directly inside them.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                try{
                    // isSuccessful only means an HTTP 2xx status; whether the reset went through
                    // is decided by the code field in the body.
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        ForgotPasswordResponse forgotPasswordResponse = response.body();
                        String status = forgotPasswordResponse.getCode();
                        String message = forgotPasswordResponse.getMessage();
                        // The code arrives as a string and is compared as text, so only "1" counts
                        // as success.
                        if (status.equalsIgnoreCase("1")) {
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                            mdToast.show();
                            // The toast is built on the application context, so it stays visible
                            // after this activity finishes.
                            finish();
                        } else{
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }
                    } else {
                        // A non-2xx status shows its number, for example "Server error 500, please
                        // try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any exception while reading the body is only printed; the overlay has
                    // already been hidden by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                // Log error here since request failed
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException covers transport problems such as timeouts or no connectivity; any
                // other throwable is reported as a conversion problem.
                if(t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }
}
