/*
 * Shows the summary of one booking: the customer name, order number and address arrive as Intent
 * extras from the order list screen, while totals, payment text and product lines are fetched from
 * the server by booking id. onCreate reads the extras and finds every view before calling
 * apiCallForBookingDetails, whose callback writes into those views. Tapping a product opens the
 * review screen for a result. When that screen returns with a non-null Intent, the same request
 * runs again and the product list is rebuilt.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForOrderProductList;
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

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * Replaced wholesale by the server's product list on each successful response. The click
     * handler indexes into this field, so positions always refer to the list last handed to the
     * adapter.
     */
    ArrayList<OrderProductlist> arrayListOrderProductList=new ArrayList<>();
    AdapterForOrderProductList adapterForOrderProductList;
    TextView textview_orderId,textview_name,textview_address1,textview_address2,tetxview_address3,textview_state,
    textview_paymentMode,textview_deliveryDate,textview_subTotal,textview_discount,textview_grandTotal,textview_tax,
    textview_deliveryCharge;
    RecyclerView recyclerview_orderDetailsList;
    /**
     * bookingId comes from the launching Intent and falls back to 0 when the extra is absent. It
     * is the key the details request is built on.
     */
    int userId,bookingId;
    /**
     * Filled from Intent extras and only displayed, never sent to the server; getStringExtra
     * returns null for any key the caller did not put.
     */
    String orderId,address1,address2,city,state,pincode,customerName;
    RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Order Summary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId= PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        bookingId=getIntent().getIntExtra("bookingId",0);
        orderId=getIntent().getStringExtra("orderId");
        address1=getIntent().getStringExtra("address1");
        address2=getIntent().getStringExtra("address2");
        city=getIntent().getStringExtra("city");
        state=getIntent().getStringExtra("state");
        pincode=getIntent().getStringExtra("pincode");
        customerName=getIntent().getStringExtra("customerName");

        recyclerview_orderDetailsList=findViewById(R.id.recyclerview_orderDetailsList);
        textview_subTotal=findViewById(R.id.textview_subTotal);
        textview_discount=findViewById(R.id.textview_discount);
        textview_deliveryCharge=findViewById(R.id.textview_deliveryCharge);
        textview_tax=findViewById(R.id.textview_tax);
        textview_grandTotal=findViewById(R.id.textview_grandTotal);
        progressLayout=findViewById(R.id.progressLayout);

        textview_orderId=findViewById(R.id.textview_orderId);
        textview_name=findViewById(R.id.textview_name);
        textview_address1=findViewById(R.id.textview_address1);
        textview_address2=findViewById(R.id.textview_address2);
        tetxview_address3=findViewById(R.id.tetxview_address3);
        textview_state=findViewById(R.id.textview_state);
        textview_paymentMode=findViewById(R.id.textview_paymentMode);
        textview_deliveryDate=findViewById(R.id.textview_deliveryDate);

        // Called last, after every view field is assigned, because the response callback writes to
        // those fields.
        apiCallForBookingDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes this screen and returns to whichever screen launched it.
        if(id==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the booking id and provider id as a JSON body and shows the progress overlay while the
     * request is in flight. Both callbacks hide the overlay again. Retrofit on Android delivers
     * enqueue callbacks on the main thread, so the views are updated directly.
     */
    public void apiCallForBookingDetails(){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("BookingId",bookingId);
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        Log.i("Provision Store","input: "+jsonObject.toString());
        Call<OrderDetailsResponse> call= ServiceGenerator.createService(IRetrofit.class,"https://store-api.example/HGITAPI/").bookingDetails(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                try {
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        // The header fields come from the Intent rather than the response, yet
                        // they are written only once the call succeeds.
                        textview_orderId.setText("Order Id: "+orderId);
                        textview_name.setText(customerName);
                        textview_address1.setText(address1);
                        textview_address2.setText(address2);
                        tetxview_address3.setText(city);
                        textview_state.setText(state+" - "+pincode);

                        // Any exception from a missing body or product list is caught below and
                        // printed. By then the overlay is already hidden, and views not yet
                        // written keep their previous text.
                        OrderDetailsResponse orderDetailsResponse=response.body();
                        // Each amount is the getter's value joined to the rupee sign by string
                        // concatenation, with no number formatting applied.
                        textview_subTotal.setText("\u20B9"+orderDetailsResponse.getSubtotal());
                        textview_grandTotal.setText("\u20B9"+orderDetailsResponse.getGrandTotal());
                        textview_discount.setText("\u20B9"+orderDetailsResponse.getOfferAmount());
                        textview_tax.setText("\u20B9"+orderDetailsResponse.getTotalTax());
                        textview_deliveryCharge.setText("\u20B9"+orderDetailsResponse.getDeliverycharge());
                        textview_paymentMode.setText("Payment Mode: "+orderDetailsResponse.getBookingStatus());
                        arrayListOrderProductList=orderDetailsResponse.getProducts();
                        // With an empty product list, the delivery date and the RecyclerView keep
                        // whatever they showed before.
                        if (arrayListOrderProductList.size()!=0){
                            // The delivery date shown for the whole order is taken from the first
                            // product only.
                            textview_deliveryDate.setText(arrayListOrderProductList.get(0).getDeliveryDate());
                            // A fresh adapter is built on every successful load, so a reload after
                            // a review replaces the old rows instead of appending to them.
                            adapterForOrderProductList=new AdapterForOrderProductList(getApplicationContext(), arrayListOrderProductList, new OnClickEvent() {
                                @Override
                                public void onClick(View v, int position) {
                                    Intent intent=new Intent(getApplicationContext(), InsertReviewRatingsActivity.class);
                                    intent.putExtra("productId",arrayListOrderProductList.get(position).getProductId());
                                    // Started for a result so that onActivityResult can reload
                                    // this order when the review screen finishes.
                                    startActivityForResult(intent,Myconstants.finish_review_rating_activity);
                                }
                            });
                            recyclerview_orderDetailsList.setAdapter(adapterForOrderProductList);
                            recyclerview_orderDetailsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException means the request could not reach the server or read its reply.
                // Any other Throwable, such as a response that failed to parse, gets the second
                // message.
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
        // The order is reloaded only when the review screen returned an Intent. A return with null
        // data leaves the screen as it is, whatever the result code.
        if(requestCode==Myconstants.finish_review_rating_activity){
            if(data!=null){

                apiCallForBookingDetails();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
