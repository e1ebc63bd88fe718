/*
 * Lists the signed-in user's delivery addresses from the server and lets the user pick, edit,
 * delete or add one before going on to the booking summary. The user id read from preferences
 * feeds the list request. The adapter's click callback sets the shared addressId field on a radio
 * tap or a delete tap, and a successful delete reloads the list. Coming back from the add/edit
 * screen with the "address" extra reloads the list. Coming back from the summary screen with any
 * data passes a "home" result to this screen's caller and closes this screen.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForDeliveryAddress;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.DeliveryAddressList;
import net.talrolor.ecommapplication.PojoClass.InsertAddressResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryAddressActivity extends AppCompatActivity {

    TextView textview_addNewAddress;
    RecyclerView recyclerview_addressList;
    /**
     * Read once in onCreate, so every list reload sends the same user id.
     */
    int userId;
    AdapterForDeliveryAddress adapterForDeliveryAddress;
    Button button_continue;
    /**
     * Each list response replaces this list. The click callback indexes into whichever list is
     * current, using the adapter position it is given.
     */
    ArrayList<DeliveryAddressList> arrayListAddress = new ArrayList<>();
    /**
     * The chosen address id as a string, where null means nothing is chosen. A radio tap or a
     * delete tap sets it, a successful delete clears it, and Continue only goes on while it is
     * non-null.
     */
    String addressId;
    /**
     * Shown while a request runs. Both the success and error branches, and onFailure, hide it
     * again.
     */
    RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Delivery Address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read before the list request below, which sends it as UserId.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        textview_addNewAddress = findViewById(R.id.textview_addNewAddress);
        recyclerview_addressList = findViewById(R.id.recyclerview_addressList);
        button_continue = findViewById(R.id.button_continue);
        progressLayout = findViewById(R.id.progressLayout);

        // The request runs asynchronously, so the listeners below are attached before any response
        // arrives.
        apiCallForGetDeliveryAddressList();

        textview_addNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AddNewAddressActivity.class);
                // The edit icon in the list opens the same screen with "edit" and an addressId
                // instead.
                intent.putExtra("from", "add");
                // Uses the new-address request code so that onActivityResult can reload the list
                // when this screen returns.
                startActivityForResult(intent, Myconstants.finish_request_code_new_address);
            }
        });

        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap on a row's radio or delete icon sets addressId. A fresh screen, or
                // one after a successful delete, shows the error toast instead.
                if (addressId != null) {
                    Intent intent = new Intent(getApplicationContext(), BookingSummaryActivity.class);
                    intent.putExtra("addressId", addressId);
                    // This request code lets onActivityResult pass the close back to this screen's
                    // own caller.
                    startActivityForResult(intent, Myconstants.finish_request_code_home);

                } else {
                    MDToast.makeText(getApplicationContext(), "Please select your delivery address", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes the screen without setting a result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Api Call for Getting Address List
    public void apiCallForGetDeliveryAddressList() {

        //Input
        JsonObject inputMain = new JsonObject();
        inputMain.addProperty("UserId", userId);
        // UserId goes as a number and AddressId as the string "0".
        inputMain.addProperty("AddressId", "0");

        Log.i("Provision Store", "input: " + inputMain.toString());

        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<ArrayList<DeliveryAddressList>> call = iRetrofit.getDeliveryAddressList(inputMain);

        // Shown before enqueue so that it covers the whole wait.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ArrayList<DeliveryAddressList>>() {
            @Override
            public void onResponse(Call<ArrayList<DeliveryAddressList>> call, Response<ArrayList<DeliveryAddressList>> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);

                        // The adapter gets this same list instance, so the positions passed to the
                        // click callback index into it.
                        arrayListAddress = response.body();

                        // A null body would throw here and land in the catch, with the spinner
                        // already hidden.
                        if (arrayListAddress.size() != 0) {
                            adapterForDeliveryAddress = new AdapterForDeliveryAddress(getApplicationContext(), arrayListAddress, new OnClickEvent() {
                                @Override
                                public void onClick(View view, int postion) {

                                    // One callback serves three views in a row, and the view id
                                    // picks the action. A tap matching none of them does nothing.
                                    if (view.getId() == R.id.radio_address) {
                                        // Kept as a string because it travels as an intent extra
                                        // and as a JSON property.
                                        addressId = String.valueOf(arrayListAddress.get(postion).getAddressId());
                                        Log.i("Provision Store", "address Id: " + addressId);

                                    }
                                    if (view.getId() == R.id.image_edit) {
                                        Intent intent = new Intent(getApplicationContext(), AddNewAddressActivity.class);
                                        intent.putExtra("from", "edit");
                                        intent.putExtra("addressId", String.valueOf(arrayListAddress.get(postion).getAddressId()));
                                        startActivityForResult(intent, Myconstants.finish_request_code_new_address);
                                    }

                                    if (view.getId() == R.id.image_delete) {
                                        // Overwrites any earlier radio selection, so the delete
                                        // request uses the tapped row's id.
                                        addressId = String.valueOf(arrayListAddress.get(postion).getAddressId());

                                        apiCallForDeleteAddress();
                                    }
                                }
                            });
                            recyclerview_addressList.setAdapter(adapterForDeliveryAddress);
                            // Set again on every reload, together with a fresh adapter.
                            recyclerview_addressList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        } else {
                            // Clears rows left from an earlier load, for example after the last
                            // address is deleted.
                            recyclerview_addressList.setAdapter(null);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DeliveryAddressList>> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException means no response arrived; anything else gets the conversion
                // message. In both cases the shown list stays as it was.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Api Call for Delete Address
    public void apiCallForDeleteAddress() {

        //Input
        JsonObject inputMain = new JsonObject();
        // Reads the field that the delete tap set just before this call.
        inputMain.addProperty("AddressId", addressId);

        Log.i("Provision Store", "input: " + inputMain.toString());

        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<InsertAddressResponse> call = iRetrofit.deleteAddress(inputMain);

        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<InsertAddressResponse>() {
            @Override
            public void onResponse(Call<InsertAddressResponse> call, Response<InsertAddressResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);

                        InsertAddressResponse insertAddressResponse = response.body();
                        String code = insertAddressResponse.getCode();
                        String message = insertAddressResponse.getMessage();

                        // Success is code "1", compared case-insensitively. Any other code shows
                        // the server's message as an error and leaves the list untouched.
                        if (code.equalsIgnoreCase("1")) {
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            // Cleared so that a deleted address cannot be sent to the booking
                            // summary; the user must pick again.
                            addressId = null;

                            // The reload shows the list without the deleted entry, and the overlay
                            // appears again for this second request.
                            apiCallForGetDeliveryAddressList();
                        } else {
                            MDToast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The add and edit launches both use this code. The list reloads only when the returned
        // "address" extra equals "address", ignoring case.
        if (requestCode == Myconstants.finish_request_code_new_address && data != null) {
            if (data.getStringExtra("address").equalsIgnoreCase("address")) {
                apiCallForGetDeliveryAddressList();
            }
        }

        // Any non-null result from the booking summary also closes this screen. It passes "home"
        // up with the same code so that this screen's caller can react the same way.
        if (requestCode == Myconstants.finish_request_code_home && data != null) {

            Intent intent = new Intent();
            intent.putExtra("home", "home");
            setResult(Myconstants.finish_request_code_home, intent);
            finish();
        }
    }
}
