/*
 * Lists the signed-in user's past bookings, fetched from the server with the user id kept in
 * preferences, and opens the details screen for a tapped row. onCreate finds the views and then
 * calls apiCallForBookingHistory, whose callback either fills the RecyclerView or shows the
 * empty-list text. Each tap copies that row's booking id, transaction number, customer name and
 * address fields into Intent extras. The details screen displays those extras directly and fetches
 * only the totals and products itself.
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

import net.talrolor.ecommapplication.Adapter.AdapterForOrderList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.OrderList;
import net.talrolor.ecommapplication.PojoClass.OrderResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListActivity extends AppCompatActivity {

    /**
     * Replaced by the server's booking list on each successful response. The click handler indexes
     * into this field, so it must stay the same list the adapter was given.
     */
    ArrayList<OrderList> arrayListOrder=new ArrayList<>();
    AdapterForOrderList adapterForOrderList;
    RecyclerView recyclerview_orderLisr;
    /**
     * Read from preferences in onCreate and sent as the UserId field of the history request.
     */
    int userId;
    RelativeLayout progressLayout;
    TextView textview_noItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId= PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        recyclerview_orderLisr=findViewById(R.id.recyclerview_orderLisr);
        progressLayout=findViewById(R.id.progressLayout);
        textview_noItem=findViewById(R.id.textview_noItem);

        // Called after all views are found because the response callback toggles their visibility.
        apiCallForBookingHistory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the user id and provider id as a JSON body and shows the progress overlay until either
     * callback hides it. Callbacks arrive on the main thread, so views are changed directly.
     */
    public void apiCallForBookingHistory(){

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("UserId",userId);
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        Log.i("Provision Store","input: "+jsonObject.toString());
        Call<OrderResponse> call= ServiceGenerator.createService(IRetrofit.class,"https://store-api.example/HGITAPI/").bookingHistory(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                try {
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        OrderResponse orderResponse=response.body();
                        // A null body or null list throws here. The exception is caught below and
                        // printed, and the list and empty text keep their earlier state.
                        arrayListOrder=orderResponse.getBookingList();

                        // Exactly one of the list and the empty message is made visible, depending
                        // on whether any bookings came back.
                        if (arrayListOrder.size()!=0){

                            recyclerview_orderLisr.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);

                            adapterForOrderList=new AdapterForOrderList(getApplicationContext(), arrayListOrder, new OnClickEvent() {
                                @Override
                                public void onClick(View v, int position) {

                                    Intent intent=new Intent(getApplicationContext(),OrderDetailsActivity.class);
                                    // The transaction number travels under the key "orderId".
                                    // Every key here must match the names OrderDetailsActivity
                                    // reads, or that screen receives null or 0.
                                    intent.putExtra("bookingId",arrayListOrder.get(position).getBookingId());
                                    intent.putExtra("orderId",arrayListOrder.get(position).getTransactionNo());
                                    intent.putExtra("customerName",arrayListOrder.get(position).getCustomername());
                                    intent.putExtra("address1",arrayListOrder.get(position).getAddress1());
                                    intent.putExtra("address2",arrayListOrder.get(position).getAddress2());
                                    intent.putExtra("city",arrayListOrder.get(position).getCity());
                                    intent.putExtra("state",arrayListOrder.get(position).getState());
                                    intent.putExtra("pincode",arrayListOrder.get(position).getPincode());
                                    // Started without a result, so this list is not reloaded when
                                    // the details screen closes.
                                    startActivity(intent);
                                }
                            });
                            recyclerview_orderLisr.setAdapter(adapterForOrderList);
                            recyclerview_orderLisr.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        }else{
                            recyclerview_orderLisr.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On an HTTP error status, only a toast is shown; the list and the empty
                        // text keep their previous visibility.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException marks a failure to reach the server or read its reply. Any other
                // Throwable, such as a parse failure, gets the second message.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
