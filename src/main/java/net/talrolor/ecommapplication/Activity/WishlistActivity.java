/*
 * Shows the signed-in user's wishlist in a list and lets the user remove items or open a product's
 * details. apiCallForgetWishlist posts the provider id and the stored user id, then on each
 * successful reply rebuilds the adapter from the returned list or shows the empty-state text.
 * apiCallForDeleteWishlist posts the same ids with the product and a false wishlist flag, and on a
 * success code of "1" calls apiCallForgetWishlist again to redraw. Both requests show
 * progressLayout before they are queued and hide it in each response and failure path.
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
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForWishlist;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.InsertWishlistResponse;
import net.talrolor.ecommapplication.PojoClass.Wishlist;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistActivity extends AppCompatActivity {

    RecyclerView recyclerview_wishlist;
    RelativeLayout progressLayout;
    /**
     * Replaced by the server's list on each successful fetch; the row click handler reads from
     * this field when the tap happens, so a position always indexes the latest list.
     */
    ArrayList<Wishlist> arrayListWishlist=new ArrayList<Wishlist>();
    TextView textview_noItem;
    /**
     * Read once in onCreate and sent as "UserId" by both the fetch and the delete request.
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Wishlist");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be set before the first fetch, because apiCallForgetWishlist puts this value into
        // its request body.
        userId=PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        recyclerview_wishlist=findViewById(R.id.recyclerview_wishlist);
        progressLayout=findViewById(R.id.progressLayout);
        textview_noItem=findViewById(R.id.textview_noItem);

        // onResume also runs right after onCreate, so a fresh launch issues this fetch twice.
        apiCallForgetWishlist();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the wishlist for userId and redraws the list. A non-empty reply gets a new adapter;
     * an empty one hides the list and shows textview_noItem.
     */
    public void apiCallForgetWishlist()
    {
        JsonObject object = new JsonObject();
        object.addProperty("Providerid", Myconstants.providerId);
        object.addProperty("UserId",userId);

        Log.i("Provision Store","input: "+object.toString());

        // A new service is built for every request, with the same base URL that the delete call
        // uses.
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<ArrayList<Wishlist>> call = iRetrofit.getWishlist(object);
        // Shown before enqueue; each branch of both callbacks hides it again, except when an
        // exception is caught in onResponse.
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<ArrayList<Wishlist>>() {
            @Override
            public void onResponse(Call<ArrayList<Wishlist>> call, Response<ArrayList<Wishlist>> response) {
                try {
                    if (response.isSuccessful()) {

                        progressLayout.setVisibility(View.GONE);
                        // A successful reply with no body leaves null here, so the size check
                        // below throws inside the try; the stack trace is only printed, and
                        // progress is already hidden.
                        arrayListWishlist=response.body();

                        if(arrayListWishlist.size()!=0)
                        {
                            recyclerview_wishlist.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);

                            AdapterForWishlist adapterForWishlist=new AdapterForWishlist(getApplicationContext(),arrayListWishlist,new OnClickEvent() {
                                @Override
                                public void onClick(View view, int position) {

                                    // One callback serves the whole row, so the tapped view's id
                                    // picks the action: the delete icon removes the item, and the
                                    // card opens ProductDetailActivity with its "productId".
                                    if(view.getId()==R.id.image_delete)
                                    {
                                        apiCallForDeleteWishlist(arrayListWishlist.get(position));
                                    }else if(view.getId()==R.id.cardView_layoutMain){
                                        Intent i=new Intent(getApplicationContext(), ProductDetailActivity.class);
                                        i.putExtra("productId",arrayListWishlist.get(position).getProductId());
                                        startActivity(i);
                                    }
                                }
                            });
                            recyclerview_wishlist.setAdapter(adapterForWishlist);
                            // The adapter and layout manager are replaced on each fetch, so a
                            // delete followed by a refetch redraws the whole list.
                            recyclerview_wishlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        }else{
                            recyclerview_wishlist.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An HTTP error status only shows its code, for example "Server error 500,
                        // please try again"; the current list stays on screen.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Wishlist>> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports transport problems as IOException; any other Throwable, such as
                // a body that cannot be parsed, takes the second message.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(),"this is an actual network failure :( inform the user and possibly retry",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(),"conversion issue! big problems :(",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes one product by posting to the same insert endpoint the wishlist uses, with
     * "BoolWishlist" set to false and the product's id and brand id taken from the tapped item.
     */
    public void apiCallForDeleteWishlist(Wishlist wishlist) {
        JsonObject jsonInput = new JsonObject();
        jsonInput.addProperty("Providerid", Myconstants.providerId);
        jsonInput.addProperty("UserId", userId);
        jsonInput.addProperty("ProductId", wishlist.getProductId());
        jsonInput.addProperty("Appid", PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId));
        jsonInput.addProperty("BoolWishlist", false);
        jsonInput.addProperty("brandid", wishlist.getBrandIdByproduct());
        Log.i("Provision Store", "input: " + jsonInput.toString());
        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<InsertWishlistResponse> call = service.insertWishlist(jsonInput);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<InsertWishlistResponse>() {
            @Override
            public void onResponse(Call<InsertWishlistResponse> call, Response<InsertWishlistResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        InsertWishlistResponse insertWishlistResponse = response.body();
                        String message = insertWishlistResponse.getMessage();
                        // Only a code of "1" counts as success and triggers a refetch; any other
                        // code shows the server's message as an error toast and leaves the list
                        // unchanged.
                        if (insertWishlistResponse.getCode().equalsIgnoreCase("1")) {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            // The refetch replaces arrayListWishlist and the adapter, so the
                            // removed item disappears from the list.
                            apiCallForgetWishlist();
                        } else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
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
            public void onFailure(Call<InsertWishlistResponse> call, Throwable t) {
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
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, so changes made in
        // ProductDetailActivity show up here.
        apiCallForgetWishlist();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // This only reacts to the home-finish request code and ignores resultCode. When data is
        // present, it passes a "home" extra back with the same constant as its own result code and
        // closes, so the request travels further up the activity stack.
        if(requestCode==Myconstants.finish_request_code_home)
        {
            if(data!=null)
            {
                Intent i= new Intent();
                i.putExtra("home","home");
                setResult(Myconstants.finish_request_code_home, i);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
