/*
 * Fetches one booking by the "bookingId" string extra and fills the order id, customer address,
 * price breakdown and product list from the response. Tapping a product row opens
 * InsertReviewRatingsActivity for result, passing that row's product id. Both the toolbar Up arrow
 * and the back button set the result code Myconstants.finish_request_code_home with a "home" extra
 * before finishing, so the caller gets the same result either way. The overlay is shown while the
 * request runs and hidden in each callback branch.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForFinalSummaryProductList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.OrderDetailsResponse;
import net.talrolor.ecommapplication.PojoClass.OrderProductlist;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderBookingFinalSummaryActivity extends AppCompatActivity {

    RecyclerView recyclerview_orderDetailsList;
    AdapterForFinalSummaryProductList adapterForFinalSummaryProductList;
    TextView textview_subTotal, textview_discount, textview_deliveryCharge, textview_tax, textview_grandTotal, textview_orderId, textview_name, textview_address1,
                textview_address2, tetxview_address3, textview_state, textview_paymentMode, textview_deliveryDate;
    int userId;
    String bookingId;
    RelativeLayout progressLayout;
    /**
     * Starts empty and is replaced wholesale by the list in the response; row clicks index into
     * whatever list this field holds when the tap happens.
     */
    ArrayList<OrderProductlist> arrayLisProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_booking_final_summary);

        // Toolbar for for heading which displayed on top left
        Toolbar mtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mtoolbar);
        // getSupportActionBar is non-null here because a toolbar was just installed as the action
        // bar.
        getSupportActionBar().setTitle("Order Summary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        Intent intent = getIntent();
        // getStringExtra returns null when the caller omits the extra.
        bookingId = intent.getStringExtra("bookingId");

        recyclerview_orderDetailsList = findViewById(R.id.recyclerview_orderDetailsList);
        textview_subTotal = findViewById(R.id.textview_subTotal);
        textview_discount = findViewById(R.id.textview_discount);
        textview_deliveryCharge = findViewById(R.id.textview_deliveryCharge);
        textview_tax = findViewById(R.id.textview_tax);
        textview_grandTotal = findViewById(R.id.textview_grandTotal);
        progressLayout = findViewById(R.id.progressLayout);
        textview_orderId = findViewById(R.id.textview_orderId);
        textview_name = findViewById(R.id.textview_name);
        textview_address1 = findViewById(R.id.textview_address1);
        textview_address2 = findViewById(R.id.textview_address2);
        tetxview_address3 = findViewById(R.id.tetxview_address3);
        textview_state = findViewById(R.id.textview_state);
        textview_paymentMode = findViewById(R.id.textview_paymentMode);
        textview_deliveryDate = findViewById(R.id.textview_deliveryDate);

        // Runs on each onCreate, so recreating the activity, for example on rotation, fetches the
        // booking again.
        apiCallForBookingDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the Up arrow enabled above; other items go straight to the
        // superclass.
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("home", "home");
            // Uses the same result code and extra as onBackPressed, so the caller handles both
            // exits alike.
            setResult(Myconstants.finish_request_code_home, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void apiCallForBookingDetails() {
        JsonObject jsonObject = new JsonObject();
        // BookingId is sent as the string from the intent, and the provider id comes from the
        // shared constant.
        jsonObject.addProperty("BookingId", bookingId);
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        Log.i("Provision Store", "input: "+ jsonObject.toString());
        Call<OrderDetailsResponse> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").bookingDetails(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                try{
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        OrderDetailsResponse orderDetailsResponse = response.body();

                        // The label shows the transaction number from the response, not the
                        // bookingId that was sent.
                        textview_orderId.setText("Order Id: "+orderDetailsResponse.getTransactionNo());
                        textview_name.setText(orderDetailsResponse.getCustomername());
                        textview_address1.setText(orderDetailsResponse.getAddress1());
                        textview_address2.setText(orderDetailsResponse.getAddress2());
                        tetxview_address3.setText(orderDetailsResponse.getCity());
                        // State and pincode share one line; for example, a state of "Tamil Nadu"
                        // with pincode "600001" shows as "Tamil Nadu - 600001".
                        textview_state.setText(orderDetailsResponse.getState()+" - "+orderDetailsResponse.getPincode());
                        textview_subTotal.setText("\u20B9"+orderDetailsResponse.getSubtotal());
                        textview_grandTotal.setText("\u20B9"+orderDetailsResponse.getGrandTotal());
                        textview_discount.setText("\u20B9"+orderDetailsResponse.getOfferAmount());
                        textview_tax.setText("\u20B9"+orderDetailsResponse.getTotalTax());
                        textview_deliveryCharge.setText("\u20B9"+orderDetailsResponse.getDeliverycharge());
                        // The payment-mode label is filled from the booking status field.
                        textview_paymentMode.setText("Payment Mode: "+orderDetailsResponse.getBookingStatus());
                        arrayLisProductList = orderDetailsResponse.getProducts();
                        // When the product list is empty, the delivery date and the adapter are
                        // never set and the list stays blank. Otherwise, the first product's
                        // delivery date stands for the whole order.
                        if(arrayLisProductList.size()!=0){
                            textview_deliveryDate.setText(arrayLisProductList.get(0).getDeliveryDate());
                            // The click callback reads from arrayLisProductList, the same list
                            // given to the adapter, so a row position maps to the product shown in
                            // that row.
                            adapterForFinalSummaryProductList = new AdapterForFinalSummaryProductList(getApplicationContext(), arrayLisProductList,new OnClickEvent() {
                                @Override
                                public void onClick(View v, int position) {
                                    Intent intent = new Intent(getApplicationContext(), InsertReviewRatingsActivity.class);
                                    intent.putExtra("productId", arrayLisProductList.get(position).getProductId());
                                    // The request code is the same constant that the review screen
                                    // returns as its result code.
                                    startActivityForResult(intent, Myconstants.finish_review_rating_activity);
                                }
                            });
                            recyclerview_orderDetailsList.setAdapter(adapterForFinalSummaryProductList);
                            // A vertical LinearLayoutManager lays the products out as a single
                            // scrolling column.
                            recyclerview_orderDetailsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                    }else {
                        progressLayout.setVisibility(View.GONE);
                        // A non-2xx status leaves every field blank and only shows the status
                        // number in a toast.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Exceptions while filling the views are only printed, so fields set before
                    // the failure stay filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                // Log error here since request failed
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException marks a transport failure; any other throwable is reported as a
                // conversion problem.
                if(t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    @Override
    public void onBackPressed() {
        // Returns the same "home" extra and result code as the Up arrow, so the caller can treat
        // both exits the same way.
        Intent intent = new Intent();
        intent.putExtra("home", "home");
        setResult(Myconstants.finish_request_code_home, intent);
        finish();
        super.onBackPressed();
    }
}
