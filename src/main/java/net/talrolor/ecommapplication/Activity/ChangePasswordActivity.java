/*
 * Lets the user change their password. The submit listener checks that the three fields are filled
 * and that the confirmation matches the new password, then stores the text in fields that
 * apiCallForChangePassword sends along with the userId read from preferences. On a success code
 * the server message is shown and the screen closes. Otherwise the message is shown and the user
 * can try again.
 */
package net.talrolor.ecommapplication.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ChangePasswordResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity
{
    EditText edittext_oldpassword, edittext_newPassword, edittext_confirmPassword;
    FancyButton button_submit;
    int userId;
    /**
     * The submit listener sets these just before the request is built, and the request reads these
     * fields, not the views.
     */
    String oldPass, newPass, confirmPass;
    RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once at creation and sent as "userid", and not read again while the screen is open.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        edittext_oldpassword = findViewById(R.id.edittext_oldpassword);
        edittext_newPassword = findViewById(R.id.edittext_newPassword);
        edittext_confirmPassword = findViewById(R.id.edittext_confirmPassword);
        button_submit = findViewById(R.id.button_submit);
        progressLayout = findViewById(R.id.progressLayout);

        button_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Text is taken without trimming, so a field holding only spaces counts as filled.
                oldPass = edittext_oldpassword.getText().toString();
                newPass = edittext_newPassword.getText().toString();
                confirmPass = edittext_confirmPassword.getText().toString();

                // Checks run in screen order: old, new, confirm, then match. The first check that
                // fails focuses its field where there is one and shows a single error toast, so
                // each tap reports only one problem.
                if (oldPass.length() != 0)
                {
                    if (newPass.length() != 0)
                    {
                        if (confirmPass.length() != 0)
                        {
                            // The comparison is exact and case-sensitive. For example, "Abc1" and
                            // "abc1" do not match, so no request is sent.
                            if (confirmPass.equals(newPass))
                            {
                                //method to call change password
                                apiCallForChangePassword();
                            }
                            else
                            {
                                MDToast mDToast = MDToast.makeText(getApplicationContext(), "Confirm password misatch", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                                mDToast.show();
                            }
                        }
                        else
                        {
                            edittext_confirmPassword.requestFocus();
                            MDToast mDToast = MDToast.makeText(getApplicationContext(), "Pease enter your confirm password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                            mDToast.show();
                        }
                    }
                    else
                    {
                        edittext_newPassword.requestFocus();
                        MDToast mDToast = MDToast.makeText(getApplicationContext(), "Please enter your new password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mDToast.show();
                    }
                }
                else
                {
                    edittext_oldpassword.requestFocus();
                    MDToast mDToast = MDToast.makeText(getApplicationContext(), "Please enter your old password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mDToast.show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //method to call change password
    public void apiCallForChangePassword()
    {
        // The confirmation is sent as well, so the server receives the new password twice under
        // different keys.
        final JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("userid", userId);
        mJsonObject.addProperty("currentpassword", oldPass);
        mJsonObject.addProperty("newpassword", newPass);
        mJsonObject.addProperty("confirmnewpassword", confirmPass);
        // Only the user id is logged, not the entered passwords.
        Log.i("Provision Store", "change password request for user: " + userId);

        // service call
        IRetrofit mIRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/HGITAPI/");
        Call<ChangePasswordResponse> mCall = mIRetrofit.changepassword(mJsonObject);

        // Shown before the request is queued, and each callback branch hides it again before doing
        // anything else.
        progressLayout.setVisibility(View.VISIBLE);

        mCall.enqueue(new Callback<ChangePasswordResponse>()
        {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response)
            {
                try
                {
                    if (response.isSuccessful())
                    {
                        progressLayout.setVisibility(View.GONE);

                        ChangePasswordResponse mChangePassword = response.body();
                        String sCode = mChangePassword.getCode();
                        String sMessage = mChangePassword.getMessage();

                        // "1" in any letter case means the change was accepted, so the success
                        // toast shows and finish() closes the screen. Other codes keep the screen
                        // open with the entered text so the user can try again.
                        if (sCode.equalsIgnoreCase("1"))
                        {
                            MDToast mDToast = MDToast.makeText(getApplicationContext(), sMessage, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                            mDToast.show();
                            finish();
                        }
                        else
                        {
                            MDToast mDToast = MDToast.makeText(getApplicationContext(), sMessage, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                            mDToast.show();
                        }
                    }
                    else
                    {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // An exception while reading the body is only printed, and the progress layout
                    // is already hidden by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t)
            {
                // log error here since request failed
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException means the request could not complete over the network. Other
                // throwables come from handling the response, such as conversion.
                if (t instanceof IOException)
                {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
