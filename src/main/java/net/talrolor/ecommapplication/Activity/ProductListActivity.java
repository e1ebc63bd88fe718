/*
 * Shows a two-column grid of products fetched from a server, narrowed by category, brand, offer
 * and keyword ids taken from the launching intent. onCreate reads those ids, builds the toolbar
 * and a two-tab bottom bar, and then starts apiCallForGetProductList, whose callback fills the
 * grid or shows an empty-state text. The Sort and Filter tabs open other screens for a result.
 * onActivityResult then either reorders the held list locally or stores the returned filter JSON
 * and calls apiCallForSubmitFilterData, which replaces the list from a second request. A cart
 * badge in the toolbar is redrawn from a stored count when the menu is built and on each resume.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.github.juanlabrador.badgecounter.BadgeCounter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.talrolor.ecommapplication.Adapter.AdapterForProductList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ProductList;
import net.talrolor.ecommapplication.PojoClass.SubmitFilterResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ProductListActivity extends AppCompatActivity {

    RecyclerView recyclerview_productList;
    /**
     * Filter ids read from the launching intent; 0 is the default when an extra is absent, and it
     * is sent to the server as is.
     */
    int offerId = 0, brandId = 0, categoryId = 0, keywordId = 0;

    /**
     * arrayListProduct backs the first grid and every click lookup; arrayListSortProducts is the
     * list the sort branches reorder. Both are reassigned from the same response on every
     * successful load.
     */
    ArrayList<ProductList> arrayListProduct = new ArrayList<>();
    ArrayList<ProductList> arrayListSortProducts = new ArrayList<>();
    RelativeLayout progressLayout;
    TextView textview_noItem;
    CoordinatorLayout mainLayout;
    String from;
    AHBottomNavigation bottomNavigation;
    /**
     * Filter criteria last returned by FilterActivity: jsonObject holds the org.json parse and
     * gsonObject the Gson copy that apiCallForSubmitFilterData sends. Both keep their values
     * between filter runs.
     */
    JSONObject jsonObject;
    JsonObject gsonObject;
    /**
     * Set only in onCreateOptionsMenu; onResume also passes it to BadgeCounter.
     */
    MenuItem itemCart;
    /**
     * Cart item count cached from preferences, reread in onCreate and onResume.
     */
    int cartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Product List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        // Each id defaults to 0 when the caller did not supply it, so a launch with only
        // categoryId=5 sends BrandId, OfferId and KeyWordId as 0.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        brandId = getIntent().getIntExtra("brandId", 0);
        offerId = getIntent().getIntExtra("offerId", 0);
        keywordId = getIntent().getIntExtra("keywordId", 0);

        progressLayout = findViewById(R.id.progressLayout);
        recyclerview_productList = findViewById(R.id.recyclerview_productList);
        textview_noItem = findViewById(R.id.textview_noItem);
        mainLayout = findViewById(R.id.mainLayout);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // Tab order matters: onTabSelected maps position 0 to sorting and 1 to filtering.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("Sort By", R.drawable.sort, R.color.colorPrimary);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("Filter By", R.drawable.filter, R.color.colorPrimary);
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#FEFEFE"));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setColored(false);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorAccent));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.colorAccent));
        bottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override
            public void onPositionChange(int y) {
            }
        });

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), SortByActivity.class);
                    // The result comes back through onActivityResult under finish_sort_activity,
                    // carrying a sortValue extra.
                    startActivityForResult(intent, Myconstants.finish_sort_activity);
                } else if (position == 1) {
                    Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                    // Only category and offer are forwarded; FilterActivity's JSON result comes
                    // back under finish_filter_activity.
                    intent.putExtra("categoryId", categoryId);
                    intent.putExtra("offerId", offerId);
                    startActivityForResult(intent, Myconstants.finish_filter_activity);
                }
                return true;
            }
        });

        // The first load runs once per activity creation; later sorting and filtering start from
        // its result.
        apiCallForGetProductList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        itemCart = menu.findItem(R.id.notification);

        // A positive count shows a number on the cart icon; otherwise null is passed as the count.
        if (cartCount > 0) {
            BadgeCounter.update(ProductListActivity.this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(ProductListActivity.this, itemCart, R.drawable.cart, null, null);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {

            // The toolbar up arrow closes this screen without setting a result.
            case android.R.id.home:
                finish();
                break;

            case R.id.notification:
                Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                // The cart is started with the same request code as the detail screen, so its
                // result reaches the same checks in onActivityResult.
                startActivityForResult(intent, Myconstants.finish_request_code_home);
                break;

        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request body from the current ids, shows the spinner and loads asynchronously;
     * Retrofit on Android runs the callback on the main thread, so it updates views directly.
     */
    public void apiCallForGetProductList() {
        JsonObject object = new JsonObject();
        // providerId is sent as a JSON number, not a string.
        object.addProperty("Providerid", Myconstants.providerId);
        object.addProperty("CategoryId", categoryId);
        object.addProperty("BrandId", brandId);
        object.addProperty("OfferId", offerId);
        object.addProperty("KeyWordId", keywordId);

        Log.i("Provision Store", "input: " + object.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<ArrayList<ProductList>> call = iRetrofit.getProductList(object);
        // Every callback path below hides this spinner again.
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new retrofit2.Callback<ArrayList<ProductList>>() {
            @Override
            public void onResponse(Call<ArrayList<ProductList>> call, Response<ArrayList<ProductList>> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        // Both fields take the server list; the size check below chooses between
                        // the grid and the empty-state text.
                        arrayListProduct = response.body();
                        arrayListSortProducts = response.body();
                        if (arrayListProduct.size() != 0) {
                            mainLayout.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);
                            // The click handler reads arrayListProduct by adapter position and
                            // passes offerId and brandId as strings, although this screen receives
                            // them as ints.
                            AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListProduct, new OnClickEvent() {
                                @Override
                                public void onClick(View v, int position) {

                                    Log.i("Provision Store", "id: " + offerId + "  " + brandId);
                                    Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                                    intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                                    intent.putExtra("offerId", String.valueOf(offerId));
                                    intent.putExtra("brandId", String.valueOf(brandId));
                                    startActivityForResult(intent, Myconstants.finish_request_code_home);
                                }
                            });
                            recyclerview_productList.setAdapter(adapterForProductList);
                            // Two columns; a new layout manager is created along with each new
                            // adapter.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                            recyclerview_productList.setLayoutManager(gridLayoutManager);

                        } else {
                            // An empty list hides the whole content layout and shows the no-item
                            // text instead.
                            mainLayout.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }


                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // A non-2xx status shows its code, for example "Server error 500, please
                        // try again", and leaves the previous grid in place.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while building the grid is only printed; the spinner
                    // was already hidden before the list was read.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ProductList>> call, Throwable t) {
                Log.e("response-failure", call.toString());
                // Nothing is retried; the previous grid, if any, stays on screen.
                progressLayout.setVisibility(View.GONE);

                /*To check whether it is a INTERNET related error or conversion related error*/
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

        // Reread on every resume so that a count stored while this screen was hidden shows on the
        // badge.
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        if (cartCount > 0) {
            BadgeCounter.update(ProductListActivity.this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(ProductListActivity.this, itemCart, R.drawable.cart, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // This check tests resultCode, not requestCode: when a child finishes with
        // finish_request_code_home and data, this screen passes the same code up and closes, so
        // the chain unwinds back to its caller.
        if (resultCode == Myconstants.finish_request_code_home) {

            if (data != null) {
                Log.i("Provision Store", "request code product list" + resultCode);

                Intent intent = new Intent();
                intent.putExtra("home", "home");
                setResult(Myconstants.finish_request_code_home, intent);
                // finish() does not return from this method, so the sort and filter checks below
                // are still evaluated.
                finish();
            }
        }

        // Sorting reorders arrayListSortProducts in place and rebuilds the adapter; no request is
        // made.
        if (requestCode == Myconstants.finish_sort_activity) {
            if (data != null) {
                String sortValue = data.getStringExtra("sortValue");
                Log.i("Provision Store", "sort: " + sortValue);

                // "low", "high" and "rate" are matched ignoring case; any other value shows
                // arrayListProduct again without sorting it here.
                if (sortValue.equalsIgnoreCase("low")) {
                    /* sort by product price low to high*/
                    Collections.sort(arrayListSortProducts, new Comparator<ProductList>() {
                        @Override
                        public int compare(ProductList p1, ProductList p2) {
                            // Prices are parsed as doubles and cut to int before subtracting, so
                            // "12.99" and "12.10" both become 12 and compare equal;
                            // Collections.sort is stable, so such items keep their current order.
                            return (int) Double.parseDouble(p1.getProductPrice()) - (int) Double.parseDouble(p2.getProductPrice());
                        }
                    });

                    for (int i = 0; i < arrayListSortProducts.size(); i++) {
                        Log.i("Provision Store", "sortPrice:" + arrayListSortProducts.get(i).getProductPrice());
                    }

                    AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListSortProducts, new OnClickEvent() {
                        @Override
                        public void onClick(View v, int position) {

                            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                            intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                            intent.putExtra("offerId", String.valueOf(offerId));
                            intent.putExtra("brandId", String.valueOf(brandId));
                            startActivityForResult(intent, Myconstants.finish_request_code_home);
                        }
                    });
                    // Each branch installs a new adapter and layout manager rather than notifying
                    // the old one.
                    recyclerview_productList.setAdapter(adapterForProductList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    recyclerview_productList.setLayoutManager(gridLayoutManager);
                } else if (sortValue.equalsIgnoreCase("high")) {
                     /*sort by product price high to low*/
                    Collections.sort(arrayListSortProducts, new Comparator<ProductList>() {
                        @Override
                        public int compare(ProductList p1, ProductList p2) {
                            return (int) Double.parseDouble(p1.getProductPrice()) - (int) Double.parseDouble(p2.getProductPrice());
                        }
                    });

                    // High to low reuses the ascending comparator and then reverses the list, so
                    // items with equal truncated prices also swap. For example, A and B, both at
                    // 12, end up as B then A.
                    Collections.reverse(arrayListSortProducts);
                    for (int i = 0; i < arrayListSortProducts.size(); i++) {
                        Log.i("Provision Store", "sortPrice:" + arrayListSortProducts.get(i).getProductPrice());
                    }

                    AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListSortProducts, new OnClickEvent() {
                        @Override
                        public void onClick(View v, int position) {

                            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                            intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                            intent.putExtra("offerId", String.valueOf(offerId));
                            intent.putExtra("brandId", String.valueOf(brandId));
                            startActivityForResult(intent, Myconstants.finish_request_code_home);

                        }
                    });
                    recyclerview_productList.setAdapter(adapterForProductList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    recyclerview_productList.setLayoutManager(gridLayoutManager);
                } else if (sortValue.equalsIgnoreCase("rate")) {

                    /*sort by rating*/

                    Collections.sort(arrayListSortProducts, new Comparator<ProductList>() {
                        @Override
                        public int compare(ProductList p1, ProductList p2) {
                            float p1Rating = 0;
                            float p2Rating = 0;
                            // A null rating counts as 0. A non-null rating must parse as a float.
                            if (p1.getRating() != null) {
                                p1Rating = Float.parseFloat(p1.getRating());
                            }
                            if (p2.getRating() != null) {
                                p2Rating = Float.parseFloat(p2.getRating());
                            }

                            // Compares in ascending order; the reverse below puts the highest
                            // rating first. For example, ratings "4.5", null and "3" sort to 0, 3,
                            // 4.5 and are shown as 4.5, 3 and then the null one.
                            return Float.compare(p1Rating, p2Rating);
                        }
                    });
                    Collections.reverse(arrayListSortProducts);
                    for (int i = 0; i < arrayListSortProducts.size(); i++) {
                        Log.i("Provision Store", "sortPrice:" + arrayListSortProducts.get(i).getRating());
                    }

                    AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListSortProducts, new OnClickEvent() {
                        @Override
                        public void onClick(View v, int position) {

                            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                            intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                            intent.putExtra("offerId", String.valueOf(offerId));
                            intent.putExtra("brandId", String.valueOf(brandId));
                            startActivityForResult(intent, Myconstants.finish_request_code_home);

                        }
                    });
                    recyclerview_productList.setAdapter(adapterForProductList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    recyclerview_productList.setLayoutManager(gridLayoutManager);

                } else {

                    // Fallback for any other sortValue: it shows arrayListProduct and, unlike the
                    // branches above, sends no offerId or brandId to the detail screen.
                    AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListProduct, new OnClickEvent() {
                        @Override
                        public void onClick(View v, int position) {

                            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                            intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                            startActivityForResult(intent, Myconstants.finish_request_code_home);
                        }
                    });
                    recyclerview_productList.setAdapter(adapterForProductList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    recyclerview_productList.setLayoutManager(gridLayoutManager);

                }

            }
        }

        // Filtering goes back to the server instead of narrowing the local list.
        if (requestCode == Myconstants.finish_filter_activity) {
            if (data != null) {
                String jsonInput = data.getStringExtra("jsonObject");
                try {
                    // The returned string is parsed by org.json and then reparsed with Gson, so
                    // that it can be passed to submitFilter as a Gson JsonObject.
                    jsonObject = new JSONObject(jsonInput);
                    JsonParser parser = new JsonParser();
                    gsonObject = (JsonObject) parser.parse(jsonObject.toString());

                    Log.i("Provision Store", "filter json input: " + gsonObject);


                } catch (JSONException e) {
                    // If the string does not parse, gsonObject keeps its earlier value and the
                    // request below is still made with it.
                    e.printStackTrace();
                }

                apiCallForSubmitFilterData();
            }
        }

        // The superclass is called last, after all three checks have run.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the stored filter criteria and replaces both product lists with the response's product
     * list. The display logic is the same as in apiCallForGetProductList, including the switch to
     * the empty state.
     */
    public void apiCallForSubmitFilterData() {

        // Relies on onActivityResult having set gsonObject first; it is the only caller here.
        Log.i("Provision Store", "input: " + gsonObject.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<SubmitFilterResponse> call = iRetrofit.submitFilter(gsonObject);
        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new retrofit2.Callback<SubmitFilterResponse>() {
            @Override
            public void onResponse(Call<SubmitFilterResponse> call, Response<SubmitFilterResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        SubmitFilterResponse submitFilterResponse = response.body();
                        // From here on, a later sort works on the filtered list, not the first
                        // load.
                        arrayListProduct = submitFilterResponse.getProductlist();
                        arrayListSortProducts = submitFilterResponse.getProductlist();

                        if (arrayListProduct.size() != 0) {
                            mainLayout.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);
                            AdapterForProductList adapterForProductList = new AdapterForProductList(getApplicationContext(), arrayListProduct, new OnClickEvent() {
                                @Override
                                public void onClick(View v, int position) {

                                    Log.i("Provision Store", "id: " + offerId + "  " + brandId);
                                    Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                                    intent.putExtra("productId", arrayListProduct.get(position).getProductId());
                                    intent.putExtra("offerId", String.valueOf(offerId));
                                    intent.putExtra("brandId", String.valueOf(brandId));
                                    startActivityForResult(intent, Myconstants.finish_request_code_home);
                                }
                            });
                            recyclerview_productList.setAdapter(adapterForProductList);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                            recyclerview_productList.setLayoutManager(gridLayoutManager);

                        } else {
                            mainLayout.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // As in the first request, a non-2xx status only shows a toast with its
                        // code, and the previous grid stays.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SubmitFilterResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                // The spinner is hidden on failure too; an IOException is reported as a network
                // failure and anything else as a conversion failure, with no retry.
                progressLayout.setVisibility(View.GONE);

                /*To check whether it is a INTERNET related error or conversion related error*/
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


}
