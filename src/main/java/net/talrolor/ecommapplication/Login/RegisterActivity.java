/*
 * Collects a new customer's sign-up details, checks that each field is filled, and posts them to
 * the store API, then hands a successful sign-up to the OTP verification screen. On creation it
 * requests the country list; choosing a real country requests the state list and keeps only that
 * country's states. The spinner listeners write the selected ids into the string fields country
 * and state, which the register button and the request body read later. Each network call shows
 * progressLayout while in flight and hides it in its callbacks. When the OTP screen returns with
 * data, its "login" extra is passed back to this activity's caller and the activity closes.
 */
package net.talrolor.ecommapplication.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Adapter.AdapterForSpinnerCountryList;
import net.talrolor.ecommapplication.Adapter.AdapterForSpinnerStateList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.CountryList;
import net.talrolor.ecommapplication.PojoClass.RegisterResponse;
import net.talrolor.ecommapplication.PojoClass.StateList;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the sign-up screen; its view references and form fields are shared by onCreate, the
 * click handler and the Retrofit callbacks, which Android delivers on the main thread.
 */
public class RegisterActivity extends AppCompatActivity{

    /**
     * Read from shared preferences in onCreate and sent as AppId in the register request.
     */
    String deviceId;
    /**
     * Form values copied from the inputs on each register click; country and state start at "0",
     * the id of each spinner's placeholder row, and validation treats "0" as nothing chosen.
     */
    String name, emailId, password, contactNo, address1, address2, city, state="0", country="0", pincode, referralCode;
    /**
     * Display names of the current selections, set by the spinner listeners; nothing shown here
     * reads them.
     */
    String countryName, stateName;

    /**
     * Raw country list from the server, replaced by the response body on each successful fetch.
     */
    ArrayList<CountryList> arrayListCountry = new ArrayList<>();
    /**
     * Backs the country spinner: a placeholder with id 0 at index 0, followed by every server
     * country, so a spinner position maps straight to an index here.
     */
    ArrayList<CountryList> countryListArrayList = new ArrayList<>();

    /**
     * Raw state list from the server, holding the states of all countries before filtering.
     */
    ArrayList<StateList> arrayListState = new ArrayList<>();
    /**
     * Backs the state spinner: a placeholder with id 0 at index 0, then only the states whose
     * country id matches the selected country.
     */
    ArrayList<StateList> stateListArrayList = new ArrayList<>();

    EditText edittext_name, edittext_emailId, edittext_password, edittext_contactNo, edittext_address1, edittext_address2
            , edittext_city, edittext_pincode, edittext_referralCode;
    Spinner spinner_country, spinner_state;
    FancyButton button_register;
    /**
     * Overlay shown while any of the three requests is in flight.
     */
    RelativeLayout progressLayout;

    /**
     * Binds the views, starts the country fetch and wires the register button; the spinner
     * listeners are attached later, by the fetch callbacks rather than here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Register");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);

        edittext_name=findViewById(R.id.edittext_name);
        edittext_emailId=findViewById(R.id.edittext_emailId);
        edittext_password=findViewById(R.id.edittext_password);
        edittext_contactNo=findViewById(R.id.edittext_contactNo);
        edittext_address1=findViewById(R.id.edittext_address1);
        edittext_address2=findViewById(R.id.edittext_address2);
        edittext_city=findViewById(R.id.edittext_city);
        spinner_country=findViewById(R.id.spinner_country);
        spinner_state=findViewById(R.id.spinner_state);
        edittext_pincode=findViewById(R.id.edittext_pincode);
        button_register=findViewById(R.id.button_register);
        progressLayout=findViewById(R.id.progressLayout);
        edittext_referralCode=findViewById(R.id.edittext_referralCode);

        // Called only after progressLayout and the spinners are bound, because the method shows
        // the overlay at once and its callback fills both spinners.
        apiCallForGetCountryList();

        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name=edittext_name.getText().toString();
                emailId=edittext_emailId.getText().toString();
                password=edittext_password.getText().toString();
                contactNo=edittext_contactNo.getText().toString();
                address1=edittext_address1.getText().toString();
                address2=edittext_address2.getText().toString();
                city=edittext_city.getText().toString();
                pincode=edittext_pincode.getText().toString();
                referralCode=edittext_referralCode.getText().toString();

                // Fields are checked in on-screen order and only the first failure is reported:
                // with name and email both empty, only the name message appears and the name box
                // gets focus. Only emptiness is tested, so a single space passes.
                if (name.length()!=0){
                    if (emailId.length()!=0){
                        if (password.length()!=0){
                            if (contactNo.length()!=0){
                                if (address1.length()!=0){
                                    if (address2.length()!=0){
                                        if (city.length()!=0){
                                            // Country and state have no text box to focus, so
                                            // their branches only show a message; "0" means the
                                            // placeholder row is still selected.
                                            if (!country.equalsIgnoreCase("0")){
                                                if (!state.equalsIgnoreCase("0")){
                                                    if (pincode.length()!=0){
                                                        // Reached only when all ten checks pass; the request
                                                        // reads the fields assigned just above plus the ids
                                                        // the spinners stored.
                                                        apiCallForRegister();
                                                    }else {
                                                        edittext_pincode.requestFocus();
                                                        MDToast.makeText(getApplicationContext(), "Please enter your pincode"
                                                                , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                                    }
                                                }else {
                                                    MDToast.makeText(getApplicationContext(), "Please select your state"
                                                            , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                                }
                                            }else {
                                                MDToast.makeText(getApplicationContext(), "Please select your country"
                                                        , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                            }
                                        }else {
                                            edittext_city.requestFocus();
                                            MDToast.makeText(getApplicationContext(), "Please enter your city"
                                                    , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                        }
                                    }else {
                                        edittext_address2.requestFocus();
                                        MDToast.makeText(getApplicationContext(), "Please enter your address2"
                                                , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                    }
                                }else {
                                    edittext_address1.requestFocus();
                                    MDToast.makeText(getApplicationContext(), "Please enter your address1"
                                            , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                }
                            }else {
                                edittext_contactNo.requestFocus();
                                MDToast.makeText(getApplicationContext(), "Please enter your contact no"
                                        , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }else {
                            edittext_password.requestFocus();
                            MDToast.makeText(getApplicationContext(), "Please enter your password"
                                    , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    }else {
                        edittext_emailId.requestFocus();
                        MDToast.makeText(getApplicationContext(), "Please enter your email id"
                                , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }else {
                    edittext_name.requestFocus();
                    MDToast.makeText(getApplicationContext(), "Please enter your Name"
                            , MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, closes this screen; every item still goes on to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the JSON body from the values captured by the last register click, so it must run
     * after those assignments.
     */
    public void apiCallForRegister(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppId", deviceId);
        jsonObject.addProperty("Customername", name);
        jsonObject.addProperty("EmailId", emailId);
        jsonObject.addProperty("Password", password);
        jsonObject.addProperty("ContactNo", contactNo);
        jsonObject.addProperty("Address1", address1);
        jsonObject.addProperty("Address2", address2);
        // The city value is sent under the Address3 key.
        jsonObject.addProperty("Address3", city);
        // State and country ids go as strings, the text form of the ids the spinners stored, e.g.
        // "12" rather than 12.
        jsonObject.addProperty("StateId", state);
        jsonObject.addProperty("CountryId", country);
        jsonObject.addProperty("Pincode", pincode);
        jsonObject.addProperty("Providerid", Myconstants.providerId);
        jsonObject.addProperty("Referralcode", referralCode);

        // Log the request without the password
        JsonObject logObject = jsonObject.deepCopy();
        logObject.remove("Password");
        Log.i("Provision Store", "input: "+logObject.toString());

        // A new service is created for each call; all three requests use the same base URL.
        IRetrofit apiService = ServiceGenerator.createService(IRetrofit.class,"https://store-api.example/api/");
        Call<RegisterResponse> call = apiService.register(jsonObject);
        // Shown just before enqueue; each branch of both callbacks hides it again.
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                try {
                    // isSuccessful covers HTTP 2xx only; any other status shows its code, e.g.
                    // "Server error 500, please try again".
                    if (response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        RegisterResponse registerResponse = response.body();

                        String code = registerResponse.getCode();
                        String message = registerResponse.getMessage();

                        // The outcome is reported in the body: code "1" means registered, and
                        // anything else shows the server's message as an error.
                        if (code.equalsIgnoreCase("1")){
                            MDToast.makeText(getApplicationContext(), message
                                    , MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

                            String userid = registerResponse.getUserid();
                            String username = registerResponse.getUsername();
                            String expirefrom = registerResponse.getExpirefrom();
                            String expireTo = registerResponse.getExpireTo();
                            String otp = registerResponse.getOTP();

                            Intent intent = new Intent(getApplicationContext(), OTPVerificationActivity.class);
                            // The user id arrives as text and is passed on as an int; a
                            // non-numeric value throws here, the catch below prints it, and the
                            // OTP screen does not open.
                            intent.putExtra("userId", Integer.parseInt(userid));
                            intent.putExtra("userName", username);
                            intent.putExtra("expireFrom", expirefrom);
                            intent.putExtra("expireTo", expireTo);
                            intent.putExtra("otp", otp);
                            // Started for a result with the login request code so that
                            // onActivityResult can relay the outcome and close this screen.
                            startActivityForResult(intent, Myconstants.finish_request_code_login);

                        }else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any exception while handling the response, such as a null body or a bad user
                    // id, is printed and otherwise ignored; the overlay was already hidden at the
                    // start of the success branch.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);

                // Retrofit reports transport problems such as a lost connection as IOException;
                // other throwables here come from turning the response into objects.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads all countries, builds the spinner list with a leading placeholder, resets the state
     * spinner to its placeholder alone and attaches the country listener.
     */
    public void apiCallForGetCountryList(){
        IRetrofit apiService = ServiceGenerator.createService(IRetrofit.class,"https://store-api.example/api/");
        Call<ArrayList<CountryList>> call = apiService.getCountryList();
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<ArrayList<CountryList>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryList>> call, Response<ArrayList<CountryList>> response) {
                try {
                    if (response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        arrayListCountry = response.body();

                        // Cleared before refilling so a repeated fetch does not stack a second
                        // placeholder and duplicate countries.
                        countryListArrayList.clear();
                        // Id 0 marks the placeholder; the register check and the listener both
                        // read country "0" as no choice.
                        CountryList countryList = new CountryList(0, "Select Country", "");
                        countryListArrayList.add(countryList);

                        for (int i=0; i<arrayListCountry.size(); i++){
                            countryListArrayList.add(arrayListCountry.get(i));
                        }

                        // Until a country is chosen the state spinner holds only its placeholder,
                        // so state stays "0" and the register check stops at the state message.
                        stateListArrayList.clear();
                        StateList stateList = new StateList(0, "Select State", "", 0);
                        stateListArrayList.add(stateList);

                        AdapterForSpinnerCountryList adapterForSpinnerCountryList = new AdapterForSpinnerCountryList(getApplicationContext()
                                , countryListArrayList, "delivery");
                        spinner_country.setAdapter(adapterForSpinnerCountryList);

                        AdapterForSpinnerStateList adapterForSpinnerStateList = new AdapterForSpinnerStateList(getApplicationContext()
                                , stateListArrayList, "delivery");
                        spinner_state.setAdapter(adapterForSpinnerStateList);

                        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Position i indexes countryListArrayList directly because the
                                // adapter was built from that list; position 0 gives "0", and
                                // position 3 gives the id of the third server country.
                                country = String.valueOf(countryListArrayList.get(i).getCountryId());
                                countryName = countryListArrayList.get(i).getCountryName();
                                // The placeholder triggers no fetch; any real country starts a new
                                // state fetch whose result replaces the state spinner's contents.
                                if (!country.equalsIgnoreCase("0")){
                                    apiCallForGetStateList();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<CountryList>> call, Throwable t) {
                // Logs the call object rather than the throwable, then hides the overlay and picks
                // a message by failure type.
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
     * Fetches the full state list rather than one country's states, then filters it against the
     * country field as it stands when the response arrives.
     */
    public void apiCallForGetStateList(){
        IRetrofit apiService = ServiceGenerator.createService(IRetrofit.class,"https://store-api.example/api/");
        Call<ArrayList<StateList>> call = apiService.getStateList();
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<ArrayList<StateList>>() {
            @Override
            public void onResponse(Call<ArrayList<StateList>> call, Response<ArrayList<StateList>> response) {
                try {
                    if (response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        arrayListState = response.body();

                        stateListArrayList.clear();
                        StateList stateList = new StateList(0, "Select State", "", 0);
                        stateListArrayList.add(stateList);

                        // Keep only the states of the selected country
                        for (int i=0; i<arrayListState.size(); i++){
                            // Ids are compared as text: with country "5", a state whose
                            // getCountryId() is 5 turns into "5" and is kept, while one with 7 is
                            // skipped.
                            if (country.equalsIgnoreCase(String.valueOf(arrayListState.get(i).getCountryId()))){
                                stateListArrayList.add(arrayListState.get(i));
                            }
                        }

                        // A new adapter replaces the state spinner's contents each time a real
                        // country is chosen.
                        AdapterForSpinnerStateList adapterForSpinnerStateList = new AdapterForSpinnerStateList(getApplicationContext()
                                , stateListArrayList, "delivery");
                        spinner_state.setAdapter(adapterForSpinnerStateList);

                        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Stores the chosen state's id; picking the placeholder sets "0"
                                // again, and the register check then rejects it.
                                state = String.valueOf(stateListArrayList.get(i).getStateId());
                                stateName = stateListArrayList.get(i).getStateName();
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<StateList>> call, Throwable t) {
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
     * Relays the login outcome from the OTP screen started in the register callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==Myconstants.finish_request_code_login){
            // Only a result that carries data is relayed; a null data leaves this screen open.
            if (data!=null){
                String login = data.getStringExtra("login");
                Intent intent = new Intent();
                intent.putExtra("login",login);
                // The request code constant doubles as the result code, so the caller receives
                // that constant as resultCode along with the "login" extra.
                setResult(Myconstants.finish_request_code_login,intent);
                finish();
            }
        }
    }
}
