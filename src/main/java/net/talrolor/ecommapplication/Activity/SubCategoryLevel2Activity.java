/*
 * Shows the second level of a category tree. It reads a parent category id from the launching
 * intent, posts it with the provider id to the subcategory endpoint, and lists the returned
 * entries in a RecyclerView. Tapping an entry without further subcategories opens its product
 * list; tapping one flagged as having subcategories does nothing here. The toolbar cart badge
 * comes from a count kept in preferences, read in onCreate and again in onResume. Child screens
 * are started with the home request code, and a result carrying data from any of them closes this
 * screen and passes the same signal back to its caller.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.juanlabrador.badgecounter.BadgeCounter;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForSubcategoryList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.CategoryList;
import net.talrolor.ecommapplication.PojoClass.CategoryResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryLevel2Activity extends AppCompatActivity {

    /**
     * Cart item count from preferences; onCreateOptionsMenu and onResume use it to choose between
     * a numbered badge and a plain cart icon.
     */
    int cartCount;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu has been inflated.
     */
    MenuItem itemCart;
    int categoryId;
    AdapterForSubcategoryList adapterForSubcategoryList;
    /**
     * Starts empty and is replaced by the server's list on a successful response; the click
     * listener reads this field at tap time, so it indexes the same list the adapter was built
     * from.
     */
    ArrayList<CategoryList> arrayListSubCategory=new ArrayList<>();
    CategoryResponse categoryResponse;
    RecyclerView recyclerview_subCategory;
    RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_level2);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SubCategory");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        // Sent as ParentCategoryId; falls back to 0 when the launching intent has no "categoryId"
        // extra.
        categoryId=getIntent().getIntExtra("categoryId",0);

        recyclerview_subCategory=findViewById(R.id.recyclerview_subCategory);
        progressLayout=findViewById(R.id.progressLayout);

        // Called after the views are looked up, because the callbacks write to progressLayout and
        // the RecyclerView.
        apiCallForGetSubCategory();

    }

    /**
     * Builds the JSON body, creates a fresh service for this call and enqueues it asynchronously;
     * Retrofit delivers the callbacks on the main thread, so they can change views directly. The
     * progress overlay is shown before the call and hidden in each branch of both callbacks.
     */
    public void apiCallForGetSubCategory() {

        JsonObject object = new JsonObject();
        object.addProperty("Providerid", Myconstants.providerId);
        object.addProperty("ParentCategoryId", categoryId);


        Log.i("Provision Store", "input: " + object.toString());

        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<CategoryResponse> call = service.getSubCategory(object);

        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        categoryResponse = response.body();

                        // A null body or a null category list throws here or on the next line; the
                        // catch below prints the trace and the RecyclerView is left without an
                        // adapter.
                        arrayListSubCategory=categoryResponse.getCategory();
                        Log.i("Provision Store", "category array list: " + arrayListSubCategory.size());

                        // An empty list attaches no adapter, so the screen stays blank with no
                        // message.
                        if (arrayListSubCategory.size() != 0) {

                            adapterForSubcategoryList=new AdapterForSubcategoryList(getApplicationContext(), arrayListSubCategory, new OnClickEvent() {
                                @Override
                                public void onClick(View view, int position) {

                                    // Only leaf entries navigate, passing their own id on as the
                                    // next screen's "categoryId".
                                    if (arrayListSubCategory.get(position).getISSubCategory() == false){
                                        Intent intentForProdList=new Intent(getApplicationContext(),ProductListActivity.class);
                                        intentForProdList.putExtra("categoryId",arrayListSubCategory.get(position).getCategoryId());
                                        // The home request code lets onActivityResult close this
                                        // screen when the product flow comes back with data.
                                        startActivityForResult(intentForProdList,Myconstants.finish_request_code_home);


                                    }
                                }
                            });
                            recyclerview_subCategory.setAdapter(adapterForSubcategoryList);
                            recyclerview_subCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        }

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // A non-2xx status is shown with its code, for example "Server error 500,
                        // please try again"; no retry is made.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {

                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports connection and timeout problems as IOException; every other
                // throwable is treated as a failure to convert the response.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        itemCart = menu.findItem(R.id.notification);

        // A positive count is drawn on the badge; zero or a negative value passes null, so only
        // the cart icon shows.
        if (cartCount > 0) {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, null);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handles the cart item and the toolbar up arrow; super is still called for every item
        // afterwards.
        switch (id) {
            case R.id.notification:
                Intent intentForCart = new Intent(getApplicationContext(), CartActivity.class);
                // The cart uses the same request code as the product list, so a cart result
                // carrying data also unwinds this screen.
                startActivityForResult(intentForCart, Myconstants.finish_request_code_home);
                break;

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume so a count changed on the cart or product screens shows when the
        // user returns.
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        if (cartCount > 0) {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result for the home request code that carries data finishes this screen, whatever
        // resultCode is. It reports the request code constant as its own result code with a "home"
        // extra, so a caller applying the same check finishes in turn.
        if(requestCode==Myconstants.finish_request_code_home) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("home", "home");
                setResult(Myconstants.finish_request_code_home, intent);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
