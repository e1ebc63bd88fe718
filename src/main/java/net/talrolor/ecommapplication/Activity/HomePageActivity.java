/*
 * Builds the store home screen: a category grid, a navigation drawer, a banner slider, a top-brand
 * list, a cart badge in the toolbar and a header that shows either the user name or a login
 * prompt. onCreate reads the cart count, user id, user name and device id from preferences. It
 * then starts a chain of four asynchronous Retrofit calls in which each success handler starts the
 * next one: categories, then banners, then brands, then a call that posts the Firebase token. The
 * category success also fills the drawer rows and sets up the toolbar and drawer, so those appear
 * only after categories load. A user id of zero is treated as logged out, and onResume and
 * onActivityResult re-read preferences to keep the header, the profile click and the cart badge
 * current.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.github.juanlabrador.badgecounter.BadgeCounter;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForBrandList;
import net.talrolor.ecommapplication.Adapter.AdapterForSubcategoryList;
import net.talrolor.ecommapplication.Adapter.DrawerListAdapter;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.BannerImageList;
import net.talrolor.ecommapplication.PojoClass.BrandList;
import net.talrolor.ecommapplication.PojoClass.CategoryList;
import net.talrolor.ecommapplication.PojoClass.CategoryResponse;
import net.talrolor.ecommapplication.PojoClass.InsertAccessTokenResponse;
import net.talrolor.ecommapplication.PojoClass.PojoForDrawerList;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for every banner slide, mapping the slide the slider currently
 * shows back to its banner entry.
 */
public class HomePageActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener {
    /**
     * Drawer rows, rebuilt on each category success: one per category, followed by six account
     * rows, in the order the drawer click handler expects.
     */
    ArrayList<PojoForDrawerList> navigation_items = new ArrayList<>();
    /**
     * Replaced by the list from the category response; the drawer and grid click handlers read
     * this field each time they run.
     */
    ArrayList<CategoryList> arrayListCategory     = new ArrayList<>();
    ArrayList<BannerImageList> arrayListBanner    = new ArrayList<>();
    ArrayList<BrandList> arrayListBrand           = new ArrayList<>();
    CategoryResponse categoryResponse;
    PojoForDrawerList pojoForDrawerList;
    AdapterForSubcategoryList adapterForCategoryList;
    DrawerListAdapter drawerListAdapter;
    Toolbar toolbar;
    TextView textview_search,textview_userName;
    public ListView lv_drawer;
    /**
     * Static, so one array is shared by all instances; it is reassigned with two launcher icons in
     * each onCreate and passed to DrawerListAdapter.
     */
    public static int[] drawer_icons;
    private SliderLayout mDemoSlider;
    /**
     * Only userId has an explicit initializer, but cartCount also starts at zero as an int field.
     * Both are overwritten from preferences in onCreate and again in onResume, and a userId of 0
     * means no user is stored.
     */
    int cartCount,userId = 0;
    /**
     * Set in onCreateOptionsMenu and reused by onResume to redraw the cart badge.
     */
    MenuItem itemCart;
    LinearLayout mylin,layout_topBrands,layout_profile;
    RecyclerView recyclerview_category,recyclerview_brand;
    /**
     * Shown before each request in the chain and hidden again in every response and failure path.
     */
    RelativeLayout progressLayout;
    /**
     * deviceId comes from preferences and accessToken from Firebase just before the token call;
     * both are only used in that call's body.
     */
    String userName,deviceId,accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        FirebaseApp.initializeApp(this);
        drawer_icons = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher};
        // Preferences are read before the views are set up, so the header branch below and the
        // badge in onCreateOptionsMenu see the stored values.
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        userName = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.userName);
        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);
        textview_search   = findViewById(R.id.textview_search);
        mylin             = findViewById(R.id.mylin);
        mDemoSlider       = findViewById(R.id.slider);
        recyclerview_category = findViewById(R.id.recyclerview_category);
        recyclerview_brand    = findViewById(R.id.recyclerview_brand);
        // progressLayout must be found before apiCallForGetCategory runs, because that method
        // shows it immediately. The other views are used only from callbacks, which run after
        // onCreate returns.
        progressLayout        = findViewById(R.id.progressLayout);
        layout_topBrands      = findViewById(R.id.layout_topBrands);
        layout_profile        = findViewById(R.id.layout_profile);
        textview_userName     = findViewById(R.id.textview_userName);

        // Starts the request chain. The toolbar, drawer, banners and brands are all set up from
        // its success path, not here.
        apiCallForGetCategory();

        mylin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent myIntent = new Intent(getApplicationContext(), SearchViewActivity.class);
                // Search opens with the home request code, so its result does not refresh the
                // header in onActivityResult.
                startActivityForResult(myIntent, Myconstants.finish_request_code_home);
            }
        });

        // The login listener is attached only when logged out; onResume revisits this on every
        // return and removes the listener once a user id is stored.
        if (userId != 0) {
            textview_userName.setText(userName);
        }else {
            textview_userName.setText("Login");
            layout_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                }
            });
        }
    }

    /**
     * Called from the category success handler, so the toolbar becomes the action bar with the
     * white "Home" title only after categories load. If that call fails, this never runs.
     */
    private void init(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        getSupportActionBar().setTitle("Home");
    }

    /**
     * Needs init to have run first, because the toggle is built on the toolbar field. The adapter
     * is given navigation_items, which the category handler fills just before calling this.
     */
    private void SetDrawer(){
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState matches the toggle icon to the drawer's current open or closed state, and the
        // arrow is tinted white to match the title.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(Color.parseColor("#ffffff"));
        lv_drawer = findViewById(R.id.lv_drawer);
        drawerListAdapter = new DrawerListAdapter(this, navigation_items, drawer_icons);
        lv_drawer.setAdapter(drawerListAdapter);
        lv_drawer.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            // Category rows come first and index straight into arrayListCategory, however many
            // there are. The six account rows follow them and are handled as rows 6 to 11.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Worked example with eight categories: position 3 gives row 3, and position 7 is
                // clamped to row 5. Position 8 becomes 8 - 8 + 6 = 6 (My Account), and position 13
                // becomes 11 (Refer and Earn). With three categories, position 3 maps to row 6, so
                // the account rows keep their handlers whatever the category count.
                int row = position < arrayListCategory.size() ? Math.min(position, 5) : position - arrayListCategory.size() + 6;
                // Rows 0 to 5 all run the same code and index the list by position rather than by
                // row, so the clamp to 5 still opens the category actually tapped. A category with
                // subcategories opens the subcategory list; any other opens the product list. Both
                // receive its id.
                if (row == 0){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 1){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 2){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 3){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 4){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 5){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (arrayListCategory.get(position).getISSubCategory()) {
                        Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                        myIntent.putExtra("categoryId", arrayListCategory.get(position).getCategoryId());
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    }
                }else if (row == 6){
                    drawer.closeDrawer(Gravity.LEFT);
                    // Each account row needs a stored user id. Without one, it opens login with
                    // the login request code, so onActivityResult can refresh the header
                    // afterward.
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), ProfileSettingsActivity.class);
                        // Profile settings and notifications start without a result, so
                        // onActivityResult hears nothing from them; the header still refreshes in
                        // onResume.
                        startActivity(myIntent);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }else if (row == 7){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), OrderListActivity.class);
                        // Orders, wallet and referral use the login request code even when logged
                        // in, so returning from them with result data also re-reads the stored
                        // user.
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }else if (row == 8){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), WishlistActivity.class);
                        // Wishlist uses the home request code, which onActivityResult only logs.
                        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }else if (row == 9){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), PushNotitficationActivity.class);
                        startActivity(myIntent);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }else if (row == 10){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), WalletActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }else if (row == 11){
                    drawer.closeDrawer(Gravity.LEFT);
                    if (userId != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), ReferralActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Kept in a field so onResume can redraw the badge on the same item.
        itemCart = menu.findItem(R.id.notification);

        // A positive count is passed to the badge; a stored count of zero or less passes null
        // instead.
        if (cartCount > 0) {
            BadgeCounter.update(
                    this,
                    itemCart,
                    R.drawable.cart,
                    null,
                    cartCount);
        }
        else {
            BadgeCounter.update(
                    this,
                    itemCart,
                    R.drawable.cart,
                    null,
                    null);
        }
        // Returning true keeps the menu shown.
        return true;
    }

    // This method is called once the menu is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle action bar actions click
        switch (item.getItemId()){
            // The cart item opens the cart with the home request code.
            case R.id.notification:
                Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                startActivityForResult(intent, Myconstants.finish_request_code_home);
                break;
            // The up button finishes this activity.
            case android.R.id.home:
                finish();
                break;
        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * First link of the chain: posts the provider id to the category endpoint. On success it fills
     * the grid and the drawer, sets up the toolbar and drawer, then requests banners. A non-2xx
     * response or a failure shows a toast and stops the chain.
     */
    public void apiCallForGetCategory() {
        JsonObject jsonObject = new JsonObject();
        // The key is spelled "Providerid" here and in the banner call but "ProviderId" in the
        // brand and token calls; each body is built separately.
        jsonObject.addProperty("Providerid", Myconstants.providerId);
        Log.i("Provision Store", "input: "+jsonObject.toString());
        // A new service is created on every call with the base URL given here, and the other three
        // calls repeat it.
        Call<CategoryResponse> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").getCategory(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        // enqueue runs the request off the main thread and, on Android, delivers the callbacks on
        // the main thread, so they can touch views directly.
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Any exception in this handler, for example from a null body, is only printed.
                // Nothing after it runs, so the rest of the chain is skipped without a message.
                try {
                    if(response.isSuccessful()){
                        // Hidden before the body is used, so an exception below does not leave the
                        // progress layout showing.
                        progressLayout.setVisibility(View.GONE);
                        categoryResponse    = response.body();
                        // The field now points to the response list; the grid adapter, the drawer
                        // handler and the click listener below all read from it.
                        arrayListCategory   =categoryResponse.getCategory();
                        Log.i("Provision Store", "category array list: "+arrayListCategory.size());
                        adapterForCategoryList = new AdapterForSubcategoryList(getApplicationContext(), arrayListCategory, new OnClickEvent() {
                            @Override
                            public void onClick(View view, int postion) {
                                if(arrayListCategory.get(postion).getISSubCategory()){
                                    Intent myIntent = new Intent(getApplicationContext(), SubcategoryListActivity.class);
                                    myIntent.putExtra("categoryId", arrayListCategory.get(postion).getCategoryId());
                                    startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                                }
                                else {
                                    Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                                    myIntent.putExtra("categoryId", arrayListCategory.get(postion).getCategoryId());
                                    startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                                }
                            }
                        });

                        recyclerview_category.setAdapter(adapterForCategoryList);
                        // Categories are laid out three to a row.
                        recyclerview_category.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                        // Cleared first so a repeated category load does not append a second set
                        // of rows.
                        navigation_items.clear();
                        for(int i = 0; i < arrayListCategory.size(); i++){
                            // Every category but the last gets "no" as its third value; the last
                            // gets "yes" and is followed by the six account rows. With an empty
                            // category list the loop body never runs, so the drawer gets no rows
                            // at all, not even the account rows.
                            if(i < arrayListCategory.size() - 1) {
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, arrayListCategory.get(i).getCategoryName(), "no");
                                navigation_items.add(pojoForDrawerList);
                            }else {
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, arrayListCategory.get(i).getCategoryName(), "yes");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "My Account", "no");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "My Order", "no");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "My Wishlist", "no");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "My Notification", "no");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "My Wallet", "no");
                                navigation_items.add(pojoForDrawerList);
                                pojoForDrawerList = new PojoForDrawerList(R.drawable.menu_icon, "Refer and Earn", "no");
                                navigation_items.add(pojoForDrawerList);
                            }
                        }
                        // Order matters: init sets the toolbar that SetDrawer's toggle uses, and
                        // SetDrawer needs navigation_items filled above.
                        init();
                        SetDrawer();
                        // Banners are requested only after categories succeed.
                        apiCallForGetBannerImage();
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // The HTTP status code is shown, and the chain ends here.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // A failure hides the progress layout and ends the chain with a toast.
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports network problems as IOException; anything else, such as a body
                // that could not be converted, gets the second message.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Second link: posts the provider id and adds one fit-scaled slide per banner image, in
     * response order, then requests brands.
     */
    public void apiCallForGetBannerImage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Providerid", Myconstants.providerId);
        Log.i("Provision Store", "input: "+jsonObject.toString());
        Call<ArrayList<BannerImageList>> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").getBanner(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ArrayList<BannerImageList>>() {
            @Override
            public void onResponse(Call<ArrayList<BannerImageList>> call, Response<ArrayList<BannerImageList>> response) {
                try {
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        // Clears the list the field held before; the next line replaces the field
                        // with the response list.
                        arrayListBanner.clear();
                        arrayListBanner   =response.body();
                        Log.i("Provision Store", "banner array size: "+arrayListBanner.size());
                        // Slides are added in list order, so the slider position equals the list
                        // index, which onSliderClick relies on. New slides are appended to any
                        // already in the slider.
                        for(int i=0;i<arrayListBanner.size();i++){
                            TextSliderView textSliderView = new TextSliderView(getApplicationContext());
                            // Every slide uses this activity as its click listener.
                            textSliderView.image(arrayListBanner.get(i).getImage()).setOnSliderClickListener(HomePageActivity.this).setScaleType(BaseSliderView.ScaleType.Fit);
                            mDemoSlider.addSlider(textSliderView);
                        }
                        // The transition, indicator placement and description animation are
                        // applied after all slides are added.
                        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                        mDemoSlider.setDuration(4000);
                        // Brands are requested only after a successful banner load.
                        apiCallForGetBrand();
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BannerImageList>> call, Throwable t) {
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Third link: posts the provider id and shows the top-brands section only when at least one
     * brand comes back. It then reads the Firebase token and sends it with the last call.
     */
    public void apiCallForGetBrand() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        Log.i("Provision Store", "input: "+jsonObject.toString());
        Call<ArrayList<BrandList>> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").getBrand(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ArrayList<BrandList>>() {
            @Override
            public void onResponse(Call<ArrayList<BrandList>> call, Response<ArrayList<BrandList>> response) {
                try {
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        arrayListBrand.clear();
                        arrayListBrand   =response.body();
                        Log.i("Provision Store", "brand array size: "+arrayListBrand.size());
                        // An empty list hides the whole section instead of showing an empty list.
                        if (arrayListBrand.size() != 0) {
                            layout_topBrands.setVisibility(View.VISIBLE);
                            AdapterForBrandList adapterForBrandList = new AdapterForBrandList(getApplicationContext(), arrayListBrand, new OnClickEvent() {
                                @Override
                                public void onClick(View view, int postion) {
                                    Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
                                    // Brand taps open the product list with "from" set to "brand"
                                    // and the brand id, not a category id.
                                    myIntent.putExtra("from", "brand");
                                    myIntent.putExtra("brandId", arrayListBrand.get(postion).getBrandId());
                                    startActivityForResult(myIntent, Myconstants.finish_request_code_home);
                                }
                            });

                            recyclerview_brand.setAdapter(adapterForBrandList);
                            // Built with only a context, the layout manager lists brands
                            // vertically.
                            recyclerview_brand.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }else {
                            layout_topBrands.setVisibility(View.GONE);
                        }
                        // Read only after brands succeed, so the token is sent only when every
                        // earlier call succeeded. It is fetched even when the brand list is empty.
                        accessToken = FirebaseInstanceId.getInstance().getToken();
                        apiCallForInsertAccessToken();
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BrandList>> call, Throwable t) {
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Last link: posts the provider id, device id, user id and Firebase token. A logged-out user
     * sends user id 0.
     */
    public void apiCallForInsertAccessToken() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ProviderId", Myconstants.providerId);
        jsonObject.addProperty("DeviceID", deviceId);
        jsonObject.addProperty("userid", userId);
        // If getToken or the stored device id gives null, Gson's addProperty writes that property
        // as JSON null.
        jsonObject.addProperty("Accesstoken", accessToken);
        Call<InsertAccessTokenResponse> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").insertAccessToken(jsonObject);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<InsertAccessTokenResponse>() {
            @Override
            public void onResponse(Call<InsertAccessTokenResponse> call, Response<InsertAccessTokenResponse> response) {
                try {
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        // The returned code and message are not acted on. Only the
                        // progress layout changes on success.
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<InsertAccessTokenResponse> call, Throwable t) {
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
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
    public void onSliderClick(BaseSliderView slider) {
        // The slide passed in is not used. The index comes from the slider's current position and
        // selects the banner whose promotion id is sent as "offerId" to the product list.
        final int current_position = mDemoSlider.getCurrentPosition();
        Intent myIntent = new Intent(getApplicationContext(), ProductListActivity.class);
        // The index matches arrayListBanner because slides were added in list order.
        myIntent.putExtra("offerId", arrayListBanner.get(current_position).getDiscountPromotionBannerId());
        startActivityForResult(myIntent, Myconstants.finish_request_code_home);
    }

    /**
     * Re-reads the cart count and user on every return to this screen, covering changes made in
     * login, cart and other screens started from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        userName = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.userName);
        if (userId != 0) {
            textview_userName.setText(userName);
            // Removes the login listener, so tapping the header does nothing while logged in.
            layout_profile.setOnClickListener(null);
        }else {
            textview_userName.setText("Login");
            layout_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                }
            });
        }
        // Same badge logic as onCreateOptionsMenu, using the item saved there.
        if (cartCount > 0) {
            BadgeCounter.update(
                    this,
                    itemCart,
                    R.drawable.cart,
                    null,
                    cartCount);
        }
        else {
            BadgeCounter.update(
                    this,
                    itemCart,
                    R.drawable.cart,
                    null,
                    null);
        }
    }

    /**
     * Only the login request code with non-null result data refreshes the header here; results for
     * the home request code are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("Provision Store", "requset code: "+requestCode);
        // onResume runs after this method and refreshes the same views, so a login result without
        // data still updates the header then.
        if (requestCode == Myconstants.finish_request_code_login && data != null) {
            userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
            userName = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.userName);
            if (userId != 0) {
                textview_userName.setText(userName);
                layout_profile.setOnClickListener(null);
            }else {
                textview_userName.setText("Login");
                layout_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(myIntent, Myconstants.finish_request_code_login);
                    }
                });
            }
        }
        // The superclass is called after the header refresh, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
