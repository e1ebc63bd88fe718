/*
 * Collects a delivery address on a form and either creates it or edits an existing one through the
 * shop's REST service. onCreate starts two independent list requests: countries fill the country
 * spinner, and states are stored whole and filtered into the state spinner each time a country is
 * picked. In edit mode the state response starts a fetch of the saved address, which fills the
 * fields and preselects both spinners. The submit button checks the fields in a fixed order and
 * then sends an add or update request; a response code of "1" returns a result to the caller and
 * closes the screen.
 */
package net.talrolor.ecommapplication.Activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Adapter.AdapterForSpinnerCountryList;
import net.talrolor.ecommapplication.Adapter.AdapterForSpinnerStateList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.CountryList;
import net.talrolor.ecommapplication.PojoClass.GetAddress;
import net.talrolor.ecommapplication.PojoClass.InsertAddressResponse;
import net.talrolor.ecommapplication.PojoClass.StateList;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "from" intent extra chooses the mode: "edit" loads and updates the address named by the
 * "addressId" extra, while "add" posts a new one.
 */
public class AddNewAddressActivity extends AppCompatActivity {

    /**
     * Form inputs, all bound in onCreate. Their text is read into the string fields below only
     * when submit is pressed.
     */
    EditText edittext_name, edittext_emailId, editext_phoneNumber, editext_address1, edittext_address2,
            edittext_city,editext_pincode;
    /**
     * Both spinners get adapters only after the network lists arrive, and the state spinner is
     * rebuilt on every country change.
     */
    Spinner spinner_state, spinner_country;
    FancyButton button_submit;
    /**
     * Overlay shown while a request is in flight; every callback path hides it before doing
     * anything else.
     */
    RelativeLayout progressLayout;
    int spinnerPosition;

    /**
     * Holds what the state spinner currently shows: a "Select State" placeholder with id 0, then
     * only the states whose country id matches the chosen country.
     */
    ArrayList<StateList> stateListArrayList = new ArrayList<>();
    /**
     * The full state list from the server, unfiltered. It starts as an empty list, so filtering
     * before the state response arrives yields only the placeholder.
     */
    ArrayList<StateList> arrayListState = new ArrayList<>();

    /**
     * Backs the country spinner: a "Select Country" placeholder with id 0 at index 0, followed by
     * every country from the server, so spinner position i maps directly to index i here.
     */
    ArrayList<CountryList> countryListArrayList = new ArrayList<>();
    /**
     * The raw country response; its entries are copied into countryListArrayList after the
     * placeholder.
     */
    ArrayList<CountryList> arrayListCountry = new ArrayList<>();

    /**
     * state and country hold the selected ids as strings, where "0" means the placeholder is
     * selected; stateName and countryName hold the matching display names. Both the id and the
     * name go into the add and update requests.
     */
    String name, emailId, phoneNumber, address1, address2, city,pincode, state, country, stateName, countryName,
            from, addressId, providerId;
    /**
     * Read once from preferences in onCreate and sent as UserId in every request body.
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Delivery Address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before any request starts, because the state callback and the submit handler both
        // branch on it.
        from = getIntent().getStringExtra("from");
        addressId = getIntent().getStringExtra("addressId");
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        edittext_name = findViewById(R.id.edittext_name);
        edittext_emailId = findViewById(R.id.edittext_emailId);
        editext_phoneNumber = findViewById(R.id.editext_phoneNumber);
        editext_address1 = findViewById(R.id.editext_address1);
        edittext_address2 = findViewById(R.id.edittext_address2);
        edittext_city = findViewById(R.id.edittext_city);
        spinner_state = findViewById(R.id.spinner_state);
        spinner_country = findViewById(R.id.spinner_country);
        button_submit = findViewById(R.id.button_submit);
        editext_pincode = findViewById(R.id.editext_pincode);
        progressLayout = findViewById(R.id.progressLayout);

        // The two requests run in parallel and their callbacks may arrive in either order.
        // Selecting a country filters whatever arrayListState holds at that moment.
        apiCallForGetCountryList();
        apiCallForGetStateList();
        // The handler first copies every EditText into its string field. The add and update
        // methods read those fields, not the views.
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = edittext_name.getText().toString();
                emailId = edittext_emailId.getText().toString();
                phoneNumber = editext_phoneNumber.getText().toString();
                address1 = editext_address1.getText().toString();
                address2 = edittext_address2.getText().toString();
                city = edittext_city.getText().toString();
                pincode = editext_pincode.getText().toString();

                // Each check is nested inside the one before, so only the first failing rule
                // reports. For example, an empty name and a bad email show only the name message
                // and focus the name field.
                if (name.length() != 0) {
                    if (emailId.length() != 0) {
                        if (isValidEmail(emailId)) {
                            if (phoneNumber.length() != 0) {
                                if (address1.length() != 0) {
                                    if (address2.length() != 0) {
                                        if (city.length() != 0) {
                                            // country is null until the spinner listener has fired
                                            // once, and "0" is the placeholder id, so either case
                                            // counts as no country chosen. The state check below
                                            // follows the same rule.
                                            if(country != null && !country.equalsIgnoreCase("0")) {
                                                if(state != null && !state.equalsIgnoreCase("0")) {
                                                    if(pincode.length() != 0){
                                                        // Any other value of "from" passes validation but
                                                        // sends no request.
                                                        if(from.equalsIgnoreCase("edit")){
                                                            apiCallForUpdateAddress();
                                                        }
                                                        else if(from.equalsIgnoreCase("add")){
                                                            apiCallForAddAddress();
                                                        }
                                                    }else{
                                                        // The country, state and pincode failures show a
                                                        // toast but move no focus.
                                                        MDToast.makeText(getApplicationContext(), "Please enter your pincode", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                                    }

                                                }else{
                                                    MDToast.makeText(getApplicationContext(), "Please select your state", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                                }
                                            } else {
                                                MDToast.makeText(getApplicationContext(), "Please select your country", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                            }
                                        } else {
                                            edittext_city.requestFocus();
                                            MDToast.makeText(getApplicationContext(), "Please enter the city", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                        }
                                    } else {
                                        edittext_address2.requestFocus();
                                        MDToast.makeText(getApplicationContext(), "Please enter the address2", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                    }
                                } else {
                                    editext_address1.requestFocus();
                                    MDToast.makeText(getApplicationContext(), "Please enter the address1", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                }
                            } else {
                                editext_phoneNumber.requestFocus();
                                MDToast.makeText(getApplicationContext(), "Please enter your phone number", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            edittext_emailId.requestFocus();
                            MDToast.makeText(getApplicationContext(), "Please enter the valid email id", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        edittext_emailId.requestFocus();
                        MDToast.makeText(getApplicationContext(), "Please enter your email id", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else {
                    edittext_name.requestFocus();
                    MDToast.makeText(getApplicationContext(), "Please enter your Name", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }


            }
        });
    }

    /**
     * The toolbar up arrow closes the screen without setting a result; super still receives the
     * event afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isValidEmail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_STRING);

        // Check if pattern matches
        if (pattern.matcher(email).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Loads the countries and wires the country spinner. Each selection rebuilds the state spinner
     * from the cached full state list.
     */
    public void apiCallForGetCountryList() {
        Call<ArrayList<CountryList>> listCall = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/api/")
                .getCountryList();

        progressLayout.setVisibility(View.VISIBLE);
        listCall.enqueue(new Callback<ArrayList<CountryList>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryList>> call, Response<ArrayList<CountryList>> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        // The body is copied after a fixed placeholder so that index 0 always
                        // carries id 0. For example, two countries from the server produce a list
                        // of three, and position 1 is the first real country.
                        arrayListCountry = response.body();

                        countryListArrayList.clear();
                        CountryList countryList = new CountryList(0, "Select Country", "");
                        countryListArrayList.add(countryList);
                        for (int i = 0; i < arrayListCountry.size(); i++) {
                            countryListArrayList.add(arrayListCountry.get(i));
                        }

                        // The "delivery" argument is passed through to the adapter unchanged; its
                        // effect lives in the adapter.
                        AdapterForSpinnerCountryList adapterForSpinnerCountryList = new AdapterForSpinnerCountryList(getApplicationContext(), countryListArrayList, "delivery");
                        spinner_country.setAdapter(adapterForSpinnerCountryList);
                        // Android reports the spinner's first selection after layout, so this also
                        // runs once for the placeholder. That call sets country to "0", which the
                        // guard below ignores.
                        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                country = String.valueOf(countryListArrayList.get(position).getCountryId());
                                countryName = countryListArrayList.get(position).getCountryName();
                                // Choosing the placeholder leaves the state spinner and the state
                                // field unchanged, so a state picked under an earlier country
                                // stays set.
                                if (!country.equalsIgnoreCase("0")) {
                                    stateListArrayList.clear();
                                    StateList stateList = new StateList(0, "Select State", "", 0);
                                    stateListArrayList.add(stateList);
                                    // Matching compares the ids as strings, so a country id of 12
                                    // keeps states whose getCountryId() is also 12.
                                    for (int i = 0; i < arrayListState.size(); i++) {
                                        if (country.equalsIgnoreCase(String.valueOf(arrayListState.get(i).getCountryId())))
                                            stateListArrayList.add(arrayListState.get(i));
                                    }
                                    AdapterForSpinnerStateList adapterForSpinnerStateList = new AdapterForSpinnerStateList(getApplicationContext(), stateListArrayList, "delivery");
                                    spinner_state.setAdapter(adapterForSpinnerStateList);
                                    // Each rebuild adds a fresh listener. Its first callback lands
                                    // on the placeholder and resets state to "0", so the user has
                                    // to pick a state again after changing country.
                                    spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            state = String.valueOf(stateListArrayList.get(position).getStateId());
                                            stateName = stateListArrayList.get(position).getStateName();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // A non-2xx reply leaves the spinner without an adapter, so country stays
                        // null and validation blocks submit.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountryList>> call, Throwable t) {
                // An IOException means the request never completed over the network; any other
                // Throwable, such as a parse failure of the body, gets the second message.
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
     * Caches every state without touching the UI. Filtering happens later, in the country
     * listeners.
     */
    public void apiCallForGetStateList() {
        Call<ArrayList<StateList>> listCall = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/api/")
                .getStateList();

        progressLayout.setVisibility(View.VISIBLE);
        listCall.enqueue(new Callback<ArrayList<StateList>>() {
            @Override
            public void onResponse(Call<ArrayList<StateList>> call, Response<ArrayList<StateList>> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        arrayListState = response.body();

                        // The saved address is fetched only after the states are in memory,
                        // because preselecting its state needs the filtered list built from
                        // arrayListState.
                        if(from.equalsIgnoreCase("edit")){
                            apiCallForGetAddress();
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
     * Sends a new address built from the fields that the submit handler and the spinner listeners
     * filled. It runs only after validation has confirmed that a country and a state are selected.
     */
    public void apiCallForAddAddress(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId",userId);
        jsonObject.addProperty("Name",name);
        jsonObject.addProperty("EmailId",emailId);
        jsonObject.addProperty("Address1",address1);
        jsonObject.addProperty("Address2",address2);
        jsonObject.addProperty("City",city);
        // Names and ids are both sent: State and Country carry the display names, while StateId
        // and CountryId carry the string ids taken from the spinners.
        jsonObject.addProperty("State",stateName);
        jsonObject.addProperty("Country",countryName);
        jsonObject.addProperty("Pincode",pincode);
        jsonObject.addProperty("StateId",state);
        jsonObject.addProperty("CountryId",country);
        jsonObject.addProperty("ContactNo",phoneNumber);

        // Logs only the user and the two ids, not the personal fields.
        Log.i("Provision Store", "input: UserId=" + userId + ", StateId=" + state + ", CountryId=" + country);
        Call<InsertAddressResponse> listCall = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/api/")
                .addAddress(jsonObject);

        progressLayout.setVisibility(View.VISIBLE);
        listCall.enqueue(new Callback<InsertAddressResponse>() {
            @Override
            public void onResponse(Call<InsertAddressResponse> call, Response<InsertAddressResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        InsertAddressResponse addressResponse = response.body();
                        // The server reports its outcome in the body. A 2xx reply can still carry
                        // a failure code and message, which the else branch shows as an error
                        // toast.
                        String code = addressResponse.getCode();
                        String message = addressResponse.getMessage();

                        if(code.equalsIgnoreCase("1")){
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            Intent intent = new Intent();
                            intent.putExtra("address","address");
                            // The intent carries a fixed "address" extra along with the result
                            // code from Myconstants, so the caller can tell an address was saved
                            // before this screen finishes.
                            setResult(Myconstants.finish_request_code_new_address,intent);
                            finish();
                        }else{
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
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
            public void onFailure(Call<InsertAddressResponse> call, Throwable t) {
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
     * Runs in edit mode only, from the state callback. It loads the saved address, copies it into
     * the string fields and inputs, and rebuilds both spinners with the saved values preselected.
     */
    public void apiCallForGetAddress(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId",userId);
        // addressId is the raw intent extra string; it goes to the server unchanged.
        jsonObject.addProperty("AddressId",addressId);

        Log.i("Provision Store", "input: " + jsonObject.toString());
        Call<GetAddress> listCall = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/api/")
                .getAddress(jsonObject);

        progressLayout.setVisibility(View.VISIBLE);
        listCall.enqueue(new Callback<GetAddress>() {
            @Override
            public void onResponse(Call<GetAddress> call, Response<GetAddress> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        GetAddress getAddress = response.body();

                        name = getAddress.getName();
                        emailId = getAddress.getEmailId();
                        phoneNumber = getAddress.getContactNo();
                        address1 = getAddress.getAddress1();
                        address2 = getAddress.getAddress2();
                        city = getAddress.getCity();
                        // The ids are stored as strings so that they can be compared with spinner
                        // entries. These saved values stay in place until the spinner listeners
                        // overwrite them.
                        state = String.valueOf(getAddress.getStateId());
                        country = String.valueOf(getAddress.getCountryId());
                        stateName = getAddress.getState();
                        countryName = getAddress.getCountry();
                        pincode = getAddress.getPincode();

                        edittext_name.setText(name);
                        edittext_emailId.setText(emailId);
                        editext_phoneNumber.setText(phoneNumber);
                        editext_address1.setText(address1);
                        edittext_address2.setText(address2);
                        edittext_city.setText(city);
                        editext_pincode.setText(pincode);

                        Log.i("Provision Store", "state: " + state);

                        // A fresh adapter is set over countryListArrayList. That list is complete
                        // only if the country response came back before this one.
                        AdapterForSpinnerCountryList adapterForSpinnerCountryList = new AdapterForSpinnerCountryList(getApplicationContext(), countryListArrayList, "delivery");
                        spinner_country.setAdapter(adapterForSpinnerCountryList);
                        // Finds the saved country by id and selects its position. If no entry
                        // matches, the spinner keeps its default position 0, the placeholder.
                        for (int i = 0; i < countryListArrayList.size(); i++) {
                            if (country.equalsIgnoreCase(String.valueOf(countryListArrayList.get(i).getCountryId()))) {
                                spinner_country.setSelection(i);
                            }
                        }
                        // This listener replaces the one set in apiCallForGetCountryList, so it is
                        // the one that runs for the preselected country.
                        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                country = String.valueOf(countryListArrayList.get(position).getCountryId());
                                countryName = countryListArrayList.get(position).getCountryName();
                                // Same filtering as in apiCallForGetCountryList, but the state
                                // spinner is then preselected from the saved state id. For
                                // example, saved state "7" under country "3" selects the position
                                // of state id 7 among country 3's states.
                                if (!country.equalsIgnoreCase("0")) {
                                    stateListArrayList.clear();
                                    StateList stateList = new StateList(0, "Select State", "", 0);
                                    stateListArrayList.add(stateList);
                                    for (int i = 0; i < arrayListState.size(); i++) {
                                        if (country.equalsIgnoreCase(String.valueOf(arrayListState.get(i).getCountryId())))
                                            stateListArrayList.add(arrayListState.get(i));
                                    }
                                    AdapterForSpinnerStateList adapterForSpinnerStateList = new AdapterForSpinnerStateList(getApplicationContext(), stateListArrayList, "delivery");
                                    spinner_state.setAdapter(adapterForSpinnerStateList);
                                    Log.i("Provision Store", "state array: " + stateListArrayList.size());
                                    // The search runs before the state listener is attached, so
                                    // the saved state id is still what is compared here. When the
                                    // spinner later reports the selection, the new listener writes
                                    // the same id and name back.
                                    for (int i = 0; i < stateListArrayList.size(); i++) {
                                        Log.i("Provision Store", "state id: " + stateListArrayList.get(i).getStateId());
                                        if (state.equalsIgnoreCase(String.valueOf(stateListArrayList.get(i).getStateId()))) {
                                            Log.i("Provision Store", "state id if: " + stateListArrayList.get(i).getStateId());
                                            spinner_state.setSelection(i);
                                        }
                                    }
                                    // After the initial fill, each state pick overwrites state and
                                    // stateName, and those values are sent by the update request.
                                    spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            state = String.valueOf(stateListArrayList.get(position).getStateId());
                                            stateName = stateListArrayList.get(position).getStateName();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetAddress> call, Throwable t) {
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
     * Builds the same body as apiCallForAddAddress, plus AddressId, and sends it to the update
     * endpoint. Success and failure are handled exactly as for add.
     */
    public void apiCallForUpdateAddress(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId",userId);
        jsonObject.addProperty("Name",name);
        jsonObject.addProperty("EmailId",emailId);
        jsonObject.addProperty("Address1",address1);
        jsonObject.addProperty("Address2",address2);
        jsonObject.addProperty("City",city);
        jsonObject.addProperty("State",stateName);
        jsonObject.addProperty("Country",countryName);
        jsonObject.addProperty("Pincode",pincode);
        jsonObject.addProperty("StateId",state);
        jsonObject.addProperty("CountryId",country);
        jsonObject.addProperty("ContactNo",phoneNumber);
        // AddressId is the only field that sets this body apart from the add request; it tells the
        // server which address to overwrite.
        jsonObject.addProperty("AddressId",addressId);

        Log.i("Provision Store", "input: UserId=" + userId + ", AddressId=" + addressId + ", StateId=" + state + ", CountryId=" + country);
        Call<InsertAddressResponse> listCall = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/api/")
                .updateAddress(jsonObject);

        progressLayout.setVisibility(View.VISIBLE);
        listCall.enqueue(new Callback<InsertAddressResponse>() {
            @Override
            public void onResponse(Call<InsertAddressResponse> call, Response<InsertAddressResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        InsertAddressResponse addressResponse = response.body();
                        String code = addressResponse.getCode();
                        String message = addressResponse.getMessage();

                        // A code of "1" is the only success value. Any other code keeps the screen
                        // open with the form still filled, so the user can correct it and submit
                        // again.
                        if(code.equalsIgnoreCase("1")){
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            Intent intent = new Intent();
                            intent.putExtra("address","address");
                            // Returns the same result code and extra as add, so the caller can
                            // handle an edited address and a new one the same way.
                            setResult(Myconstants.finish_request_code_new_address,intent);
                            finish();
                        }else{
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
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
            public void onFailure(Call<InsertAddressResponse> call, Throwable t) {
                // Failure handling matches the other requests: hide the overlay, then tell a
                // network fault apart from any other error.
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
