/*
 * Shows the cart for the device and user stored in preferences, and lets the user change
 * quantities, remove items and start checkout. onCreate reads deviceId and userId, and
 * apiCallForGetCart sends them and builds an AdapterForCart from the returned products and totals.
 * Each adapter callback copies the tapped row's product, color, size, weight and unit ids into
 * shared fields, then calls apiCallForCartIncDec or apiCallForDeletecart. Those methods read the
 * fields when they build the request, so the fields must be set first. A successful delete stores
 * the new cart count and reloads the cart, and a finished checkout closes this screen with a
 * result.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Adapter.AdapterForCart;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.CartEvent;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.CartProductList;
import net.talrolor.ecommapplication.PojoClass.CartResponse;
import net.talrolor.ecommapplication.PojoClass.DeletecartResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartActivity extends AppCompatActivity
{
    RecyclerView recyclerview_cartList;
    TextView textview_noItem, textview_subTotal, textview_discount, textview_grandTotal, textview_viewDetails;
    /**
     * newQty holds the quantity string from the latest adapter callback until apiCallForCartIncDec
     * sends it.
     */
    String deviceId, newQty;
    /**
     * productId through uomId describe the row last acted on. Every adapter callback overwrites
     * them and the next request reads them, so only one row's ids are held at a time. cartCount
     * keeps the count returned by the last successful delete.
     */
    int userId, productId, colorId, sizeId, weightId, uomId, cartCount;
    RelativeLayout progressLayout, mainLayout;
    FancyButton button_checkout;
    ScrollView scrollview;

    /**
     * Each successful server response replaces this reference. Adapter callbacks look up positions
     * in whatever list this field holds at click time.
     */
    ArrayList<CartProductList> arrayListCart = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // deviceId and userId are read once here, and userId is read again only after the login
        // screen returns.
        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        recyclerview_cartList = findViewById(R.id.recyclerview_cartList);
        textview_noItem = findViewById(R.id.textview_noItem);
        progressLayout = findViewById(R.id.progressLayout);
        textview_subTotal = findViewById(R.id.textview_subTotal);
        textview_discount = findViewById(R.id.textview_discount);
        textview_grandTotal = findViewById(R.id.textview_grandTotal);
        textview_viewDetails = findViewById(R.id.textview_viewDetails);
        button_checkout = findViewById(R.id.button_checkout);
        mainLayout = findViewById(R.id.mainLayout);
        scrollview = findViewById(R.id.scrollview);

        // The request runs asynchronously, so the listeners below are attached before any cart
        // data arrives.
        apiCallForGetCart();

        button_checkout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A nonzero userId goes straight to address entry, while 0 sends the user to
                // LoginActivity first. Each path uses its own request code, which onActivityResult
                // matches.
                if (userId != 0)
                {
                    Intent i = new Intent(getApplicationContext(), DeliveryAddressActivity.class);
                    startActivityForResult(i, Myconstants.finish_request_code_home);
                }
                else
                {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivityForResult(i, Myconstants.finish_request_code_login);
                }
            }
        });

        textview_viewDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Jumps to the bottom of the scroll view instead of opening another screen.
                scrollview.fullScroll(scrollview.FOCUS_DOWN);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow closes the screen, and super is still called afterward with the
                // same item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //method to get cart
    public void apiCallForGetCart()
    {
        // The fetch request carries only the device, provider and user ids, and a userId of 0 is
        // sent as it is.
        final JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("UniqueId", deviceId);
        mJsonObject.addProperty("ProviderId", Myconstants.providerId);
        mJsonObject.addProperty("UserID", userId);
        Log.i("Provision Store", "input: " + mJsonObject.toString());

        // service call
        IRetrofit mIRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/HGITAPI/");
        Call<CartResponse> mCall = mIRetrofit.getCart(mJsonObject);

        // Shown before the request is queued, and each success, error and failure branch below
        // hides it again before doing anything else.
        progressLayout.setVisibility(View.VISIBLE);

        mCall.enqueue(new Callback<CartResponse>()
        {
            @Override
            public void onResponse(Call<CartResponse> mCall, Response<CartResponse> response)
            {
                try
                {
                    // Only a successful status reaches this branch. Any other status shows its
                    // number in a toast and leaves the current list on screen.
                    if (response.isSuccessful())
                    {
                        progressLayout.setVisibility(View.GONE);

                        CartResponse mCartResponse = response.body();
                        arrayListCart = mCartResponse.getProducts();
                        // Totals are shown as the server sends them, prefixed with a currency
                        // symbol, with no arithmetic done here.
                        textview_subTotal.setText("\u20B9" + mCartResponse.getSubTotal());
                        textview_grandTotal.setText("\u20B9" + mCartResponse.getTotal());

                        // A nonempty product list shows the main layout and hides the no-item
                        // text, and an empty one does the reverse.
                        if (arrayListCart.size() != 0)
                        {
                            mainLayout.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);

                            // A new adapter is built on each load. Its callbacks reach
                            // arrayListCart through this activity, so they always read the current
                            // list rather than the one they were built with.
                            AdapterForCart mAdapterForCart = new AdapterForCart(getApplicationContext(), arrayListCart, CartActivity.this, new CartEvent()
                            {
                                @Override
                                public void onClickQty(int position, String sQty)
                                {
                                    newQty = sQty;
                                    // For example, choosing quantity 3 on the row at position 1
                                    // sets newQty to "3" and copies that row's five ids before the
                                    // request reads them.
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();

                                    apiCallForCartIncDec();
                                }

                                @Override
                                public void onClickQtyChange(int position, String sQty)
                                {
                                    newQty = sQty;
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();

                                    apiCallForCartIncDec();
                                }

                                @Override
                                public void onDeleteItem(View view, int position)
                                {
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();
                                    Log.d("Provision Store", "product id: " + productId);

                                    // Deleting sends only ids and no quantity, so newQty keeps
                                    // whatever value it last held.
                                    apiCallForDeletecart();
                                }
                            });

                            recyclerview_cartList.setAdapter(mAdapterForCart);
                            recyclerview_cartList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // apiCallForGetCart runs again after each successful delete, and this
                            // check stops dividers from stacking up on every reload.
                            if (recyclerview_cartList.getItemDecorationCount() == 0)
                            {
                                recyclerview_cartList.addItemDecoration(new DividerItemDecoration(recyclerview_cartList.getContext(), DividerItemDecoration.VERTICAL));
                            }
                        }
                        else
                        {
                            mainLayout.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any exception thrown while reading the response is only printed, and the
                    // progress layout has already been hidden by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t)
            {
                // log error here since request failed
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports network problems as IOException. Any other throwable, such as a
                // failure converting the body, gets the second message.
                if (t instanceof IOException)
                {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //method to cart increase and decrease
    public void apiCallForCartIncDec()
    {
        // Sends the new quantity for the row whose ids the caller just stored. The server answers
        // with the whole updated cart, which replaces the list and the totals.
        final JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("UniqueId", deviceId);
        // ProductId goes as a string here but as a number in the delete request. ProductCount is
        // the adapter's string, unchanged.
        mJsonObject.addProperty("ProductId", String.valueOf(productId));
        mJsonObject.addProperty("ProductCount", newQty);
        mJsonObject.addProperty("ColorId", colorId);
        mJsonObject.addProperty("SizeId", sizeId);
        mJsonObject.addProperty("WeightId", weightId);
        mJsonObject.addProperty("ProviderId", Myconstants.providerId);
        mJsonObject.addProperty("UserID", userId);
        mJsonObject.addProperty("UOMId", uomId);
        Log.i("Provision Store", "input: " + mJsonObject.toString());

        // service call
        IRetrofit mIRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/HGITAPI/");
        Call<CartResponse> mCall = mIRetrofit.cartIncDec(mJsonObject);

        progressLayout.setVisibility(View.VISIBLE);

        mCall.enqueue(new Callback<CartResponse>()
        {
            @Override
            public void onResponse(Call<CartResponse> mCall, Response<CartResponse> response)
            {
                try
                {
                    if (response.isSuccessful())
                    {
                        progressLayout.setVisibility(View.GONE);

                        CartResponse mCartResponse = response.body();
                        arrayListCart = mCartResponse.getProducts();
                        textview_subTotal.setText("\u20B9" + mCartResponse.getSubTotal());
                        textview_grandTotal.setText("\u20B9" + mCartResponse.getTotal());

                        // If the update leaves the cart empty, the same empty-state views as the
                        // first load are shown.
                        if (arrayListCart.size() != 0)
                        {
                            AdapterForCart mAdapterForCart = new AdapterForCart(getApplicationContext(), arrayListCart, CartActivity.this, new CartEvent()
                            {
                                @Override
                                public void onClickQty(int position, String sQty)
                                {
                                    newQty = sQty;
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();

                                    apiCallForCartIncDec();
                                }

                                @Override
                                public void onClickQtyChange(int position, String sQty)
                                {
                                    newQty = sQty;
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();

                                    apiCallForCartIncDec();
                                }

                                @Override
                                public void onDeleteItem(View view, int position)
                                {
                                    productId = arrayListCart.get(position).getProductId();
                                    colorId = arrayListCart.get(position).getColorId();
                                    sizeId = arrayListCart.get(position).getSizeId();
                                    weightId = arrayListCart.get(position).getWeightId();
                                    uomId = arrayListCart.get(position).getUomId();

                                    apiCallForDeletecart();
                                }
                            });

                            // The adapter and layout manager are replaced on each update, so the
                            // list is redrawn from the new response rather than changed in place.
                            recyclerview_cartList.setAdapter(mAdapterForCart);
                            recyclerview_cartList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                        else
                        {
                            mainLayout.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t)
            {
                // log error here since request failed
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException)
                {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //method to delete items in cart
    public void apiCallForDeletecart()
    {
        final JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("UniqueId", deviceId);
        // The delete request carries the same ids as the quantity request, except that it leaves
        // out ProviderId and sends ProductId as a number.
        mJsonObject.addProperty("ProductId", productId);
        mJsonObject.addProperty("ColorId", colorId);
        mJsonObject.addProperty("SizeId", sizeId);
        mJsonObject.addProperty("WeightId", weightId);
        mJsonObject.addProperty("UserID", userId);
        mJsonObject.addProperty("UOMId", uomId);
        Log.i("Provision Store", "input: " + mJsonObject.toString());

        // service call
        IRetrofit mIRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop-api.example/HGITAPI/");
        Call<DeletecartResponse> mCall = mIRetrofit.deleteCart(mJsonObject);

        progressLayout.setVisibility(View.VISIBLE);

        mCall.enqueue(new Callback<DeletecartResponse>()
        {
            @Override
            public void onResponse(Call<DeletecartResponse> call, Response<DeletecartResponse> response)
            {
                try
                {
                    if (response.isSuccessful())
                    {
                        progressLayout.setVisibility(View.GONE);

                        DeletecartResponse mDeletecartResponse = response.body();
                        String sCode = mDeletecartResponse.getCode();
                        String sMessage = mDeletecartResponse.getMessage();
                        // cartproductcount arrives as a string. If it is not a valid integer,
                        // parseInt throws and the catch below skips the toast, the stored count
                        // and the reload.
                        cartCount = Integer.parseInt(mDeletecartResponse.getCartproductcount());
                        Log.i("Provision Store", "cart count in cart: " + cartCount);

                        // Code "1", in any letter case, marks success. Any other code shows the
                        // server message as an error and leaves the list unchanged.
                        if (sCode.equalsIgnoreCase("1"))
                        {
                            MDToast mDToast = MDToast.makeText(getApplicationContext(), sMessage, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                            mDToast.show();

                            // For example, a cartproductcount of "2" stores 2 under
                            // Myconstants.cartCount, and then the cart is fetched again to rebuild
                            // the list and the totals.
                            PreferenceHandler.storePreference(getApplicationContext(), Myconstants.cartCount, cartCount);

                            //method to get cart
                            apiCallForGetCart();
                        }
                        else
                        {
                            MDToast mDToast = MDToast.makeText(getApplicationContext(), sMessage, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                            mDToast.show();
                        }
                    }
                    else
                    {
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeletecartResponse> call, Throwable t)
            {
                // log error here since request failed
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                if (t instanceof IOException)
                {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("Provision Store", "requestCode cart page: " + requestCode);

        // After login returns a non-null Intent, userId is read again from preferences, so the
        // next checkout tap can go to address entry instead of login. resultCode is not checked in
        // either branch.
        if (requestCode == Myconstants.finish_request_code_login)
        {
            if (data != null)
            {
                userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
                Log.i("Provision Store", "user Id : " + userId);
            }
        }

        // When the checkout flow returns data under the home request code, this screen sets a
        // result with a "home" extra and the same code, then closes, so its own caller receives
        // that result.
        if (requestCode == Myconstants.finish_request_code_home)
        {
            if (data != null)
            {

                Intent i = new Intent();
                i.putExtra("home", "home");
                setResult(Myconstants.finish_request_code_home, i);
                finish();
            }
        }
    }
}
