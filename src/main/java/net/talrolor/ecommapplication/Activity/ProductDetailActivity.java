/*
 * Shows the details of one product and lets the user pick options, add the product to the cart and
 * toggle it in the wishlist. onCreate reads the user, cart count and product id from preferences
 * and the launching intent, binds the views, then starts the product-details request, whose
 * callback fills prices, the offer badge, the image carousel, the specifications and up to three
 * option lists (colour, size, weight). Tapping an option stores its ids in fields and starts the
 * selection-data request, which rebuilds prices and lists and passes the remembered positions to
 * the new adapters. Add-to-cart and the wishlist request build their JSON bodies from those same
 * shared fields. Every request is asynchronous, shows a shared progress overlay while it runs, and
 * reports HTTP errors and failures with toasts.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.juanlabrador.badgecounter.BadgeCounter;
import com.google.gson.JsonObject;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForColorList;
import net.talrolor.ecommapplication.Adapter.AdapterForSizeList;
import net.talrolor.ecommapplication.Adapter.AdapterForSpecificationList;
import net.talrolor.ecommapplication.Adapter.AdapterForWeightList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Interface.OnClickEventColor;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.AddToCartResponse;
import net.talrolor.ecommapplication.PojoClass.Colourinfo;
import net.talrolor.ecommapplication.PojoClass.Imagelist;
import net.talrolor.ecommapplication.PojoClass.InsertWishlistResponse;
import net.talrolor.ecommapplication.PojoClass.ProductColour;
import net.talrolor.ecommapplication.PojoClass.ProductDetailsResponse;
import net.talrolor.ecommapplication.PojoClass.ProductSize;
import net.talrolor.ecommapplication.PojoClass.ProductSpecification;
import net.talrolor.ecommapplication.PojoClass.ProductWeight;
import net.talrolor.ecommapplication.PojoClass.SelectionDataResponse;
import net.talrolor.ecommapplication.PojoClass.Sizeinfo;
import net.talrolor.ecommapplication.PojoClass.Weightinfo;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields hold the state that the view listeners and network callbacks share: ids chosen by
 * option taps, the lists most recently returned by the server, and the prices and offer data that
 * the later requests send back.
 */
public class ProductDetailActivity extends AppCompatActivity {
    CarouselView carouselView;
    TextView textview_name, textview_original, textview_offerPrice, textview_offerPercent, textview_reviews, textview_description, textview_deliveryDate;
    RatingBar ratingbar;
    /**
     * Taken from the "productId" intent extra; it is 0 when the extra is missing, and it goes into
     * the body of every request.
     */
    int productId;
    SparkButton sparkButton;
    LinearLayout layout1, layout2, layout3;
    TextView textview_arrayName1, textview_arrayName2, textview_arrayName3, textview_buyNow, textview_outOfStock, textview_addToCart;
    RecyclerView recyclerview_array1, recyclerview_array2, recyclerview_array3;
    RecyclerView recyclerview_productInfo;
    RelativeLayout progressLayout, layout_projectInfo;
    CardView cardView_layout1, cardView_layout2, cardView_layout3;
    ProductDetailsResponse productDetailsResponse;
    Colourinfo colourinfo;
    Sizeinfo sizeinfo;
    Weightinfo weightinfo;
    SelectionDataResponse selectionDataResponse;
    InsertWishlistResponse insertWishlistResponse;
    /**
     * colorPosition, sizePosition and weightPosition stay null until the matching option is
     * tapped, and they are passed as they stand to the selection request. offerid and brandid are
     * the raw string extras from the intent and are separate from the int offerId below.
     */
    String providerId, deviceId, colorPosition, sizePosition, weightPosition, offerid, brandid;
    /**
     * A userId of 0 counts as not logged in, and the wishlist toggle then opens login instead.
     * cartCount drives the badge on the toolbar cart icon.
     */
    int userId, cartCount;
    MenuItem itemCart;
    /**
     * These lists start empty and are replaced by the lists the server returns. Their sizes decide
     * which selections add-to-cart requires before it sends anything.
     */
    ArrayList<ProductColour> arrayListColor = new ArrayList<>();
    ArrayList<ProductSize> arrayListSize = new ArrayList<>();
    ArrayList<ProductWeight> arrayListWeight = new ArrayList<>();
    ArrayList<ProductSpecification> arrayListSpecification = new ArrayList<>();
    ArrayList<Imagelist> arrayListImage = new ArrayList<>();
    /**
     * Mirrors the heart button and is sent as BoolWishlist, so it tells the server whether the
     * product should be added or removed.
     */
    boolean sparkButtonState = false;
    /**
     * The quantity is fixed at one and is sent as a string.
     */
    String productCount = "1";
    String productPrice;
    /**
     * Zero means no choice has been made. Add-to-cart checks colorId, sizeId and weightId against
     * 0. The product-specific ids and uomId are only sent to the server. offerId is filled from
     * the details response.
     */
    int productColorId = 0, colorId = 0, sizeId = 0, offerId = 0, weightId = 0, productSizeId = 0, productWeightId = 0, uomId = 0;
    /**
     * Stays "0" until a response reports an offer.
     */
    String offerPrice = "0";


    /**
     * Reads user, cart and product identity first, because apiCallForGetProductDetails at the end
     * of the setup puts those fields into its request body. The click listeners are attached after
     * the request has started, but its callback runs later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Product Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These preference values are read again in onResume, so returning from the login or cart
        // screens picks up a new user id or cart count.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        productId = getIntent().getIntExtra("productId", 0);
        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);
        providerId = String.valueOf(Myconstants.providerId);
        Log.i("Provision Store", "product id: " + productId);
        // getStringExtra returns null when the extra is absent. Both values are then added to the
        // details and wishlist bodies as they are.
        offerid = getIntent().getStringExtra("offerId");
        brandid = getIntent().getStringExtra("brandId");
        carouselView = findViewById(R.id.carouselView);
        textview_name = findViewById(R.id.textview_name);
        textview_original = findViewById(R.id.textview_original);
        textview_offerPrice = findViewById(R.id.textview_offerPrice);
        sparkButton = findViewById(R.id.sparkButton);
        textview_offerPercent = findViewById(R.id.textview_offerPercent);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        textview_arrayName1 = findViewById(R.id.textview_arrayName1);
        textview_arrayName2 = findViewById(R.id.textview_arrayName2);
        textview_arrayName3 = findViewById(R.id.textview_arrayName3);
        recyclerview_array1 = findViewById(R.id.recyclerview_array1);
        recyclerview_array2 = findViewById(R.id.recyclerview_array2);
        recyclerview_array3 = findViewById(R.id.recyclerview_array3);
        textview_reviews = findViewById(R.id.textview_reviews);
        textview_description = findViewById(R.id.textview_description);
        recyclerview_productInfo = findViewById(R.id.recyclerview_productInfo);
        textview_buyNow = findViewById(R.id.textview_buyNow);
        textview_addToCart = findViewById(R.id.textview_addToCart);
        textview_outOfStock = findViewById(R.id.textview_outOfStock);
        progressLayout = findViewById(R.id.progressLayout);
        cardView_layout1 = findViewById(R.id.cardView_layout1);
        cardView_layout2 = findViewById(R.id.cardView_layout2);
        cardView_layout3 = findViewById(R.id.cardView_layout3);
        layout_projectInfo = findViewById(R.id.layout_projectInfo);
        ratingbar = findViewById(R.id.ratingbar);
        textview_deliveryDate = findViewById(R.id.textview_deliveryDate);
        // The request runs asynchronously. Until its response arrives the option lists are empty,
        // so a tap on add to cart in that window finds all three sizes at zero and takes the first
        // branch.
        apiCallForGetProductDetails();
        // The checked and unchecked branches send the same request. Only sparkButtonState differs,
        // and it tells the server which direction to apply.
        sparkButton.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView button, boolean buttonState) {
                // Reads the button's own checked state rather than the buttonState argument.
                if (sparkButton.isChecked()) {
                    // on icon
                    sparkButtonState = true;
                    // Logged-in users call the wishlist service. Guests are sent to login with the
                    // login request code, and onActivityResult below does nothing for that code.
                    // The new userId is read when onResume runs on return.
                    if (userId != 0) {
                        apiCallForInsertWishlist();
                    } else {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(i, Myconstants.finish_request_code_login);
                    }
                } else {
                    // off icon
                    sparkButtonState = false;
                    // Same guest check as the checked branch, but sparkButtonState is now false,
                    // so the request asks for removal.
                    if (userId != 0) {
                        apiCallForInsertWishlist();
                    } else {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(i, Myconstants.finish_request_code_login);
                    }

                }
            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationStart(ImageView button, boolean buttonState) {

            }
        });
        // Eight branches cover every combination of empty and non-empty colour, size and weight
        // lists, so exactly one runs. Each branch requires a nonzero id for every non-empty list.
        // For example, with 3 colours, no sizes and 2 weights, the branch needing colorId and
        // weightId runs, and the request goes out only after both a colour and a weight have been
        // tapped.
        textview_addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product with no option lists needs no selection and is sent straight away,
                // with all ids still 0.
                if (arrayListColor.size() == 0 && arrayListSize.size() == 0 && arrayListWeight.size() == 0) {
                    apiCallForAddtoCart();
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                } else if (arrayListColor.size() != 0 && arrayListSize.size() == 0 && arrayListWeight.size() == 0) {
                    // Only colours are offered, so a colour must have been tapped to set colorId.
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    if (colorId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() == 0 && arrayListSize.size() != 0 && arrayListWeight.size() == 0) {
                    // Only sizes are offered, so the guard is sizeId.
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    if (sizeId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() == 0 && arrayListSize.size() == 0 && arrayListWeight.size() != 0) {
                    // Only weights are offered, so the guard is weightId.
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    if (weightId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() != 0 && arrayListSize.size() != 0 && arrayListWeight.size() == 0) {
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    // Colour and size are both offered, so both must be chosen; either id still at
                    // 0 shows the prompt.
                    if (colorId != 0 && sizeId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() != 0 && arrayListSize.size() == 0 && arrayListWeight.size() != 0) {
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    // Colour and weight are offered, so both ids must be nonzero.
                    if (colorId != 0 && weightId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() == 0 && arrayListSize.size() != 0 && arrayListWeight.size() != 0) {
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    // Size and weight are offered, so both ids must be nonzero.
                    if (sizeId != 0 && weightId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                } else if (arrayListColor.size() != 0 && arrayListSize.size() != 0 && arrayListWeight.size() != 0) {
                    Log.i("Provision Store", "ids: " + arrayListColor.size() + " " + arrayListSize.size() + " " + arrayListWeight.size());
                    // All three lists are non-empty, so all three ids must be set before the cart
                    // request is made.
                    if (colorId != 0 && sizeId != 0 && weightId != 0) {
                        apiCallForAddtoCart();
                    } else {
                        MDToast.makeText(getApplicationContext(), "Please select your choice", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }
            }
        });
        textview_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReviewRatingActivity.class);
                // The product id arrives here as an int but is passed to the reviews screen as a
                // string extra.
                intent.putExtra("productId", String.valueOf(productId));
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the cart menu item in itemCart so the cart response and onResume can redraw its badge
     * later. A count above zero is shown as a number; otherwise null is passed in place of a
     * count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        itemCart = menu.findItem(R.id.notification);
        if (cartCount > 0) {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, null);
        }
        return true;
    }

    /**
     * Handles the toolbar items and then also returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle navigation icon press
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just closes this screen.
                finish();
                break;
            case R.id.notification:

                Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                // Opens the cart with the home request code, so its result comes back through
                // onActivityResult, which can close this screen too.
                startActivityForResult(intent, Myconstants.finish_request_code_home);
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the first request from the product id, the provider constant, the string offer extra
     * and the user id. Gson's addProperty stores a null string as a JSON null, so a missing offer
     * extra still gives the key.
     */
    public void apiCallForGetProductDetails() {
        JsonObject jsonInput = new JsonObject();
        jsonInput.addProperty("Providerid", Myconstants.providerId);
        jsonInput.addProperty("ProductId", productId);
        jsonInput.addProperty("OfferId", offerid);
        jsonInput.addProperty("UserId", userId);

        Log.i("Provision Store", "input: " + jsonInput.toString());

        // A service object is created for each request from the base address, and every request
        // method in this class does the same.
        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<ProductDetailsResponse> call = service.getProductDetails(jsonInput);

        // The overlay is shown before enqueue. Each callback branch hides it again, on success, on
        // HTTP error and on failure.
        progressLayout.setVisibility(View.VISIBLE);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        call.enqueue(new Callback<ProductDetailsResponse>() {
            @Override
            public void onResponse(Call<ProductDetailsResponse> call, Response<ProductDetailsResponse> response) {
                // Any exception thrown while filling the screen, such as from a null body or a bad
                // number, is caught and only printed, so the fields set before it stay set.
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        productDetailsResponse = response.body();
                        textview_name.setText(productDetailsResponse.getProductName());
                        // The rupee sign is added in front of the price string exactly as the
                        // server sent it.
                        textview_original.setText("\u20B9" + productDetailsResponse.getProductPrice());
                        textview_description.setText(productDetailsResponse.getProductDesc());
                        // The int offerId from this response is what the selection and cart
                        // requests send. The details and wishlist requests send the string extra
                        // instead.
                        offerId = productDetailsResponse.getOfferId();
                        // Kept as the price that add-to-cart sends, until a selection response
                        // replaces it.
                        productPrice = productDetailsResponse.getProductPrice();
                        textview_deliveryDate.setText(productDetailsResponse.getDispatchtime());
                        // Boolean.parseBoolean gives true only for "true" in any case, so a null
                        // or any other text leaves the heart unchecked.
                        sparkButtonState = Boolean.parseBoolean(productDetailsResponse.getBoolWishlist());
                        Log.i("Provision Store", "spark button state: " + sparkButtonState);
                        sparkButton.setChecked(sparkButtonState);

                        // An offer strikes through the original price, shrinks it to 11dip and
                        // shows the offer price and badge. When the server sends both a percentage
                        // and a value, the percentage wins.
                        if (productDetailsResponse.getIsOffer()) {
                            offerPrice = productDetailsResponse.getOfferPrice();
                            textview_offerPrice.setVisibility(View.VISIBLE);
                            textview_offerPercent.setVisibility(View.VISIBLE);
                            textview_offerPrice.setText("\u20B9" + productDetailsResponse.getOfferPrice());
                            textview_original.setBackground(getResources().getDrawable(R.drawable.strike_line));
                            textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                            if (productDetailsResponse.getOfferPercentage() != null) {
                                textview_offerPercent.setText(productDetailsResponse.getOfferPercentage());
                            } else if (productDetailsResponse.getOfferValue() != null) {
                                textview_offerPercent.setText(productDetailsResponse.getOfferValue());
                            }
                        } else {
                            // Without an offer, only the original price is shown, at 15dip.
                            textview_offerPercent.setVisibility(View.GONE);
                            textview_offerPrice.setVisibility(View.GONE);
                            textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                        }
                        // The carousel is configured only when images exist. The listener reads
                        // the arrayListImage field each time a page is drawn, rather than a copy.
                        arrayListImage = productDetailsResponse.getImagelist();
                        if (arrayListImage.size() != 0) {
                            carouselView.setImageListener(new ImageListener() {
                                @Override
                                public void setImageForPosition(int position, ImageView imageView) {
                                    Glide.with(getApplicationContext()).load(arrayListImage.get(position).getImage()).into(imageView);
                                }
                            });
                            carouselView.setPageCount(arrayListImage.size());
                        }

                        // When the specification list is null the section keeps its layout
                        // visibility. When the list is empty the section is hidden explicitly.
                        if (productDetailsResponse.getProductSpecification() != null) {
                            arrayListSpecification = productDetailsResponse.getProductSpecification();
                            Log.i("Provision Store", "specification size: " + arrayListSpecification.size());
                            if (arrayListSpecification.size() != 0) {
                                layout_projectInfo.setVisibility(View.VISIBLE);
                                AdapterForSpecificationList adapterForSpecificationList = new AdapterForSpecificationList(getApplicationContext(), arrayListSpecification);
                                recyclerview_productInfo.setAdapter(adapterForSpecificationList);
                                recyclerview_productInfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            } else {
                                layout_projectInfo.setVisibility(View.GONE);
                            }

                        }
                        // Each option card is shown when its info object is present. The list
                        // inside it is taken only when it is non-null, otherwise the field keeps
                        // its previous contents, which is empty on the first load, so a card can
                        // be visible with no adapter attached.
                        if (productDetailsResponse.getColourinfo() != null) {
                            cardView_layout1.setVisibility(View.VISIBLE);
                            colourinfo = productDetailsResponse.getColourinfo();
                            if (colourinfo.getProductColours() != null) {
                                arrayListColor = colourinfo.getProductColours();
                            }
                        } else {
                            cardView_layout1.setVisibility(View.GONE);
                        }

                        if (productDetailsResponse.getSizeinfo() != null) {
                            cardView_layout2.setVisibility(View.VISIBLE);
                            sizeinfo = productDetailsResponse.getSizeinfo();
                            if (sizeinfo.getProductSize() != null) {
                                arrayListSize = sizeinfo.getProductSize();
                            }
                        } else {
                            cardView_layout2.setVisibility(View.GONE);
                        }
                        if (productDetailsResponse.getWeightinfo() != null) {
                            cardView_layout3.setVisibility(View.VISIBLE);
                            weightinfo = productDetailsResponse.getWeightinfo();
                            if (weightinfo.getProductWeights() != null) {
                                arrayListWeight = weightinfo.getProductWeights();
                            }
                        } else {
                            cardView_layout3.setVisibility(View.GONE);
                        }
                        Log.i("Provision Store", "color size: " + arrayListColor.size());
                        Log.i("Provision Store", "size size: " + arrayListSize.size());
                        Log.i("Provision Store", "weight size: " + arrayListWeight.size());

                        // The first colour adapter gets null as its selected position. A tap
                        // records that position and the colour ids, then asks for selection data
                        // with all three positions, and any option not yet tapped passes null.
                        if (arrayListColor.size() != 0) {
                            textview_arrayName1.setText(colourinfo.getColourDisPlayName());
                            AdapterForColorList adapterForColorList = new AdapterForColorList(getApplicationContext(), arrayListColor, null, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    colorPosition = String.valueOf(position);
                                    Log.i("Provision Store", "position: " + position);
                                    productColorId = arrayListColor.get(position).getProductColorId();
                                    colorId = arrayListColor.get(position).getColorId();
                                    // Each tap on any list triggers a server round trip that
                                    // rebuilds every list with fresh data.
                                    apiCallForGetSelectionData(colorPosition, sizePosition, weightPosition);

                                }
                            });
                            recyclerview_array1.setAdapter(adapterForColorList);
                            recyclerview_array1.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        }
                        // The size handler records sizeId for the cart check and productSizeId for
                        // the selection and cart bodies.
                        if (arrayListSize.size() != 0) {
                            textview_arrayName2.setText(sizeinfo.getSizeDisPlayName());
                            AdapterForSizeList adapterForSizeList = new AdapterForSizeList(getApplicationContext(), arrayListSize, null, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    sizePosition = String.valueOf(position);
                                    sizeId = arrayListSize.get(position).getSizeId();
                                    productSizeId = arrayListSize.get(position).getProductSizeId();
                                    apiCallForGetSelectionData(colorPosition, sizePosition, weightPosition);

                                }
                            });
                            recyclerview_array2.setAdapter(adapterForSizeList);
                            recyclerview_array2.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        }
                        // The weight tap also records the unit-of-measure id. This list uses a
                        // vertical layout manager, while the colour and size lists scroll
                        // horizontally.
                        if (arrayListWeight.size() != 0) {
                            textview_arrayName3.setText(weightinfo.getWeightDisPlayName());
                            AdapterForWeightList adapterForWeightList = new AdapterForWeightList(getApplicationContext(), arrayListWeight, null, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    weightPosition = String.valueOf(position);
                                    weightId = arrayListWeight.get(position).getWeightId();
                                    productWeightId = arrayListWeight.get(position).getProductWeightId();
                                    uomId = arrayListWeight.get(position).getUomId();
                                    apiCallForGetSelectionData(colorPosition, sizePosition, weightPosition);

                                }
                            });
                            recyclerview_array3.setAdapter(adapterForWeightList);
                            recyclerview_array3.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                        // The rating is parsed unless it is exactly one space. An empty or
                        // non-numeric string makes parseFloat throw, and a null rating fails on
                        // the call itself; both end in the catch below, after everything above has
                        // been filled.
                        if (!productDetailsResponse.getRating().equalsIgnoreCase(" ")) {
                            ratingbar.setRating(Float.parseFloat(productDetailsResponse.getRating()));
                        }
                        Log.i("Provision Store", "ratings: " + productDetailsResponse.getRating());
                    } else {
                        // For a non-2xx status the screen stays as it was and the status code is
                        // shown in a toast.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProductDetailsResponse> call, Throwable t) {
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
     * The request body carries the currently stored ids, not the position strings. The positions
     * are used only to build the new adapters once the response arrives. For example, tapping
     * colour index 2 first sets colorPosition to "2" and productColorId and colorId from item 2,
     * while ProductSizeId and ProductWeightId are still sent as 0. The body has ProductSizeId and
     * ProductWeightId but no SizeId or WeightId.
     */
    public void apiCallForGetSelectionData(String colorPos, String sizePos, String weightPos) {
        JsonObject jsonInput = new JsonObject();
        jsonInput.addProperty("ProductId", productId);
        jsonInput.addProperty("ProviderId", Myconstants.providerId);
        jsonInput.addProperty("ProductSizeId", productSizeId);
        jsonInput.addProperty("ProductColorId", productColorId);
        jsonInput.addProperty("ProductWeightId", productWeightId);
        jsonInput.addProperty("ColorId", colorId);
        // Sends the int offerId taken from the details response, which is 0 if that response has
        // not arrived.
        jsonInput.addProperty("OfferId", offerId);
        jsonInput.addProperty("UOMId", uomId);

        Log.i("Provision Store", "input: " + jsonInput.toString());

        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<SelectionDataResponse> call = service.getSelectionData(jsonInput);

        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<SelectionDataResponse>() {
            @Override
            public void onResponse(Call<SelectionDataResponse> call, Response<SelectionDataResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        selectionDataResponse = response.body();
                        Log.i("Provision Store", "price: " + selectionDataResponse.getProductPrice());
                        // The price is replaced only when the response includes one, so a null
                        // price keeps the earlier value for add-to-cart.
                        if (selectionDataResponse.getProductPrice() != null) {
                            productPrice = selectionDataResponse.getProductPrice();
                            textview_original.setText("\u20B9" + selectionDataResponse.getProductPrice());
                            Log.i("Provision Store", "product price: " + selectionDataResponse.getProductPrice());
                        }
                        // Offer handling follows the same rules as the details callback:
                        // strike-through, 11dip, and percentage preferred over value.
                        if (selectionDataResponse.getIsOffer()) {
                            offerPrice = productDetailsResponse.getOfferPrice();
                            textview_offerPrice.setVisibility(View.VISIBLE);
                            textview_offerPercent.setVisibility(View.VISIBLE);
                            textview_offerPrice.setText("\u20B9" + selectionDataResponse.getOfferPrice());
                            textview_original.setBackground(getResources().getDrawable(R.drawable.strike_line));
                            textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                            if (selectionDataResponse.getOfferPercentage() != null) {
                                textview_offerPercent.setText(selectionDataResponse.getOfferPercentage());
                            } else if (selectionDataResponse.getOfferValue() != null) {
                                textview_offerPercent.setText(selectionDataResponse.getOfferValue());
                            }
                        } else {
                            // Without an offer, the strike-through background is swapped for
                            // empty_strike_line and the text goes back to 15dip, so a strike left
                            // from an earlier offered selection is cleared.
                            textview_offerPercent.setVisibility(View.GONE);
                            textview_offerPrice.setVisibility(View.GONE);
                            textview_original.setBackground(getResources().getDrawable(R.drawable.empty_strike_line));
                            textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                        }

                        // Each card and list is refreshed from the selection response with the
                        // same null rules as the first load. A null info object hides its card,
                        // and a null list keeps the previous list.
                        if (selectionDataResponse.getColourinfo() != null) {
                            cardView_layout1.setVisibility(View.VISIBLE);
                            colourinfo = selectionDataResponse.getColourinfo();
                            if (colourinfo.getProductColours() != null) {
                                arrayListColor = colourinfo.getProductColours();
                            }
                        } else {
                            cardView_layout1.setVisibility(View.GONE);
                        }
                        if (selectionDataResponse.getSizeinfo() != null) {
                            cardView_layout2.setVisibility(View.VISIBLE);
                            sizeinfo = selectionDataResponse.getSizeinfo();
                            if (sizeinfo.getProductSize() != null) {
                                arrayListSize = sizeinfo.getProductSize();
                            }
                        } else {
                            cardView_layout2.setVisibility(View.GONE);
                        }

                        if (selectionDataResponse.getWeightinfo() != null) {
                            cardView_layout3.setVisibility(View.VISIBLE);
                            weightinfo = selectionDataResponse.getWeightinfo();
                            if (weightinfo.getProductWeights() != null) {
                                arrayListWeight = weightinfo.getProductWeights();
                            }
                        } else {
                            cardView_layout3.setVisibility(View.GONE);
                        }
                        Log.i("Provision Store", "color size: " + arrayListColor.size());
                        Log.i("Provision Store", "size size: " + arrayListSize.size());
                        Log.i("Provision Store", "weight size: " + arrayListWeight.size());

                        if (arrayListColor.size() != 0) {
                            textview_arrayName1.setText(colourinfo.getColourDisPlayName());
                            // The rebuilt adapters receive the remembered position strings, so
                            // each list gets the user's earlier pick. The click handlers repeat
                            // those of the first build, so every further tap starts another
                            // selection request.
                            AdapterForColorList adapterForColorList = new AdapterForColorList(getApplicationContext(), arrayListColor, colorPos, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    // The qualified names refer to this activity's fields, the
                                    // same fields the size and weight handlers use without
                                    // qualification.
                                    ProductDetailActivity.this.colorPosition = String.valueOf(position);
                                    productColorId = arrayListColor.get(position).getProductColorId();
                                    colorId = arrayListColor.get(position).getColorId();
                                    apiCallForGetSelectionData(ProductDetailActivity.this.colorPosition, ProductDetailActivity.this.sizePosition, ProductDetailActivity.this.weightPosition);

                                }
                            });
                            recyclerview_array1.setAdapter(adapterForColorList);
                            recyclerview_array1.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        }
                        if (arrayListSize.size() != 0) {
                            textview_arrayName2.setText(sizeinfo.getSizeDisPlayName());
                            // The stored sizePos from this call is handed to the new adapter along
                            // with the refreshed list.
                            AdapterForSizeList adapterForSizeList = new AdapterForSizeList(getApplicationContext(), arrayListSize, sizePos, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    sizePosition = String.valueOf(position);
                                    sizeId = arrayListSize.get(position).getSizeId();
                                    productSizeId = arrayListSize.get(position).getProductSizeId();
                                    apiCallForGetSelectionData(colorPosition, sizePosition, weightPosition);

                                }
                            });
                            recyclerview_array2.setAdapter(adapterForSizeList);
                            recyclerview_array2.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        }
                        if (arrayListWeight.size() != 0) {
                            textview_arrayName3.setText(weightinfo.getWeightDisPlayName());
                            // Weight taps again update weightId, productWeightId and uomId before
                            // the next selection request.
                            AdapterForWeightList adapterForWeightList = new AdapterForWeightList(getApplicationContext(), arrayListWeight, weightPos, new OnClickEventColor() {
                                @Override
                                public void onClick(View view, int position, RelativeLayout relativeLayout, int pos) {
                                    weightPosition = String.valueOf(position);
                                    weightId = arrayListWeight.get(position).getWeightId();
                                    productWeightId = arrayListWeight.get(position).getProductWeightId();
                                    uomId = arrayListWeight.get(position).getUomId();
                                    apiCallForGetSelectionData(colorPosition, sizePosition, weightPosition);

                                }
                            });
                            recyclerview_array3.setAdapter(adapterForWeightList);
                            recyclerview_array3.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                        // The images now come from the colour info, so the carousel follows the
                        // selected colour. When that list is empty the carousel keeps its previous
                        // pages.
                        arrayListImage = colourinfo.getImagelist();
                        if (arrayListImage.size() != 0) {
                            carouselView.setImageListener(new ImageListener() {
                                @Override
                                public void setImageForPosition(int position, ImageView imageView) {
                                    Glide.with(getApplicationContext()).load(arrayListImage.get(position).getImage()).into(imageView);
                                }
                            });
                            carouselView.setPageCount(arrayListImage.size());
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
            public void onFailure(Call<SelectionDataResponse> call, Throwable t) {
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
     * Collects every stored choice into one body. The price is the latest string from either
     * response, the promo code is fixed at "0", and the device id goes as UniqueId whether or not
     * a user is logged in.
     */
    public void apiCallForAddtoCart() {
        JsonObject jsonInput = new JsonObject();
        jsonInput.addProperty("UserID", userId);
        jsonInput.addProperty("ProviderId", Myconstants.providerId);
        jsonInput.addProperty("ProductId", productId);
        jsonInput.addProperty("ProductCount", productCount);
        jsonInput.addProperty("PromocodeId", "0");
        jsonInput.addProperty("ColorId", colorId);
        jsonInput.addProperty("SizeId", sizeId);
        jsonInput.addProperty("OfferId", offerId);
        jsonInput.addProperty("WeightId", weightId);
        jsonInput.addProperty("UniqueId", deviceId);
        jsonInput.addProperty("ProductPrice", productPrice);
        jsonInput.addProperty("ProductColorId", productColorId);
        jsonInput.addProperty("ProductSizeId", productSizeId);
        jsonInput.addProperty("ProductWeightId", productWeightId);
        jsonInput.addProperty("UOMId", uomId);

        Log.i("Provision Store", "input: " + jsonInput.toString());

        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<AddToCartResponse> call = service.addToCart(jsonInput);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        AddToCartResponse addToCartResponse = response.body();
                        String code = addToCartResponse.getCode();
                        String message = addToCartResponse.getMessage();
                        // A code of "1" marks success. Any other code shows the server's message
                        // as an error and leaves the cart count unchanged.
                        if (code.equalsIgnoreCase("1")) {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            if (addToCartResponse.getCartproductcount() != null) {
                                // The count comes as a string. A non-numeric value makes parseInt
                                // throw, which the catch below absorbs before the count is stored.
                                cartCount = Integer.parseInt(addToCartResponse.getCartproductcount());
                                // Storing the count in preferences lets onResume here, and other
                                // screens that read it, show the same number.
                                PreferenceHandler.storePreference(getApplicationContext(), Myconstants.cartCount, cartCount);
                                if (cartCount > 0) {
                                    BadgeCounter.update(ProductDetailActivity.this, itemCart, R.drawable.cart, null, cartCount);
                                } else {
                                    BadgeCounter.update(ProductDetailActivity.this, itemCart, R.drawable.cart, null, null);

                                }
                            }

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
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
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
     * Sends the desired wishlist state in sparkButtonState along with the string offer and brand
     * extras from the intent, not the int offerId.
     */
    public void apiCallForInsertWishlist() {
        JsonObject jsonInput = new JsonObject();
        jsonInput.addProperty("Providerid", Myconstants.providerId);
        jsonInput.addProperty("UserId", userId);
        jsonInput.addProperty("ProductId", productId);
        jsonInput.addProperty("Appid", deviceId);
        jsonInput.addProperty("BoolWishlist", sparkButtonState);
        jsonInput.addProperty("offerId", offerid);
        jsonInput.addProperty("brandid", brandid);
        Log.i("Provision Store", "input: " + jsonInput.toString());
        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<InsertWishlistResponse> call = service.insertWishlist(jsonInput);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<InsertWishlistResponse>() {
            @Override
            public void onResponse(Call<InsertWishlistResponse> call, Response<InsertWishlistResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        insertWishlistResponse = response.body();
                        String code = insertWishlistResponse.getCode();
                        String message = insertWishlistResponse.getMessage();
                        // On both success and error codes the heart is set from the server's
                        // boolWishlist, so after every parsed response it shows what the server
                        // reports rather than the user's tap.
                        boolean boolWishlist = insertWishlistResponse.getBoolWishlist();
                        if (code.equalsIgnoreCase("1")) {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            sparkButton.setChecked(boolWishlist);
                        } else {
                            MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            sparkButton.setChecked(boolWishlist);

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

    /**
     * Re-reads cart count and user id each time the screen comes back, so changes made on the cart
     * or login screens show up in the badge and in the next wishlist check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartCount = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.cartCount);
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        Log.i("Provision Store", "cart count: " + cartCount);
        if (cartCount > 0) {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, cartCount);
        } else {
            BadgeCounter.update(this, itemCart, R.drawable.cart, null, null);
        }
    }

    /**
     * Only the home request code is handled. When the cart screen returns data, this screen passes
     * its own "home" result to whatever started it and finishes. Null data, and the login request
     * code, leave the screen open. The resultCode is not examined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("Provision Store", "request code product details: " + requestCode);
        if (requestCode == Myconstants.finish_request_code_home) {
            if (data != null) {

                Log.i("Provision Store", "value product details: " + data.getStringExtra("home"));


                Intent intent = new Intent();
                intent.putExtra("home","home");
                // The request code constant is also used here as the result code, so the caller
                // can check it the same way this screen does.
                setResult(Myconstants.finish_request_code_home,intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
