/*
 * Collects an email and password, checks them locally, and posts them with the stored device id
 * and a constant provider id to the login endpoint through Retrofit. onCreate wires three actions:
 * login runs the validation cascade and then apiCallForLogin, register opens RegisterActivity for
 * a result, and the forgot-password link opens ForgotPasswordActivity. The click handler must fill
 * emailId and password before apiCallForLogin reads them. A successful login stores the user id,
 * name and cart count in preferences. Both a successful login and a result returned from
 * registration hand a "login" extra back to the caller under Myconstants.finish_request_code_login
 * and close this screen.
 */
package net.talrolor.ecommapplication.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Activity.ForgotPasswordActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.LoginResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * emailId and password are refilled from the inputs on each login tap and read later by
     * apiCallForLogin; deviceId is loaded once in onCreate and sent as AppId.
     */
    String emailId, password, deviceId;
    EditText edittext_emailId, edittext_password;
    FancyButton button_login,button_register;
    TextView textview_forgotPassword;
    RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once when the screen is created, so a device id stored afterwards is not picked up
        // until the screen is recreated.
        deviceId= PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);

        edittext_emailId=findViewById(R.id.edittext_emailId);
        edittext_password=findViewById(R.id.edittext_password);
        button_login=findViewById(R.id.button_login);
        button_register=findViewById(R.id.button_register);
        textview_forgotPassword=findViewById(R.id.textview_forgotPassword);
        progressLayout=findViewById(R.id.progressLayout);

        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailId=edittext_emailId.getText().toString();
                password=edittext_password.getText().toString();
                // The checks run in order: empty email, email format, then empty password. The
                // first failure focuses its field and shows an error toast, so no request is sent
                // until all three pass.
                if(emailId.length()!=0)
                {
                    if(isValidEmail(emailId))
                    {
                        if(password.length()!=0)
                        {
                            apiCallForLogin();
                        }
                        else{
                            edittext_password.requestFocus();
                            MDToast.makeText(getApplicationContext(), "Please enter your password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    }
                    else{
                        edittext_emailId.requestFocus();
                        MDToast.makeText(getApplicationContext(), "Please enter the valid email id", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }
                else{
                    edittext_emailId.requestFocus();
                    MDToast.makeText(getApplicationContext(), "Please enter your email id", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });

        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), RegisterActivity.class);
                // Launched for a result so that onActivityResult can also close this screen when
                // registration hands back a login.
                startActivityForResult(intent,Myconstants.finish_request_code_login);
            }
        });

        textview_forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just closes this screen and sets no result data.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isValidEmail(String email) {
        String expression = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void apiCallForLogin() {
        // The key names and their mixed casing (AppId, EmailId, password, Providerid) are sent
        // exactly as written here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppId",deviceId);
        jsonObject.addProperty("EmailId", emailId);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("Providerid",Myconstants.providerId);
        // the request body holds the password, so only the non-secret fields are logged
        Log.i("Provision Store", "input: EmailId=" + emailId + ", Providerid=" + Myconstants.providerId);

        IRetrofit apiService =
                ServiceGenerator.createService(IRetrofit.class,"https://shop.example/HGITAPI/");
        Call<LoginResponse> call = apiService.login(jsonObject);
        // Made visible just before the request is queued; each path of the callback below, whether
        // success, error status or failure, hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        // enqueue runs the request in the background and Retrofit delivers these callbacks on
        // Android's main thread, so they can update views directly.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        LoginResponse loginResponse = response.body();
                        String code=loginResponse.getCode();
                        String message=loginResponse.getMessage();
                        // Only the code string "1" counts as success; any other code shows the
                        // server's message as an error toast and leaves the screen open for
                        // another try.
                        if(code.equalsIgnoreCase("1"))
                        {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            int userId = loginResponse.getUserId();
                            String userName = loginResponse.getUserName();
                            String count = loginResponse.getCount();
                            PreferenceHandler.storePreference(getApplicationContext(), Myconstants.userId,userId);
                            PreferenceHandler.storePreference(getApplicationContext(),Myconstants.userName,userName);
                            // An empty count is skipped because Integer.parseInt("") throws. That
                            // exception would land in the catch below and skip setResult and
                            // finish.
                            if (!count.equalsIgnoreCase("")) {
                                PreferenceHandler.storePreference(getApplicationContext(), Myconstants.cartCount,Integer.parseInt(count));
                            }
                            // The caller receives result code finish_request_code_login with the
                            // extra login="login", the same shape that onActivityResult relays.
                            Intent intent=new Intent();
                            intent.putExtra("login","login");
                            setResult(Myconstants.finish_request_code_login,intent);
                            finish();
                        }
                        else{
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException means the connection or I/O failed; any other throwable here is
                // reported as a response that could not be converted.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not resultCode. A plain back from
        // the register screen returns no data, so this screen stays open.
        if(requestCode==Myconstants.finish_request_code_login&&data!=null)
        {
            // The extra is passed on exactly as received, so whoever opened this screen sees the
            // same result as after a direct login.
            String login=data.getStringExtra("login");
            Intent intent=new Intent();
            intent.putExtra("login",login);
            setResult(Myconstants.finish_request_code_login,intent);
            finish();
        }
    }
}
