/*
 * Shows filter options for a product listing and returns the user's choices as a JSON string to
 * the screen that opened it. On start it requests size, color, weight and unit lists plus a price
 * range from the server, and loads them into four collapsible sections and a range bar. The submit
 * button later reads each item's selected flag back from those same list objects. Price bounds
 * come only from the range bar's listener, while category and offer ids come from the launching
 * intent. Submit packs everything into one object, sets it as the result under
 * finish_filter_activity and closes; the close icon finishes with no result.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.JsonObject;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.io.IOException;
import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForColorFilterList;
import net.talrolor.ecommapplication.Adapter.AdapterForSizeFilterList;
import net.talrolor.ecommapplication.Adapter.AdapterForUomFilterList;
import net.talrolor.ecommapplication.Adapter.AdapterForWieghtFilterLis;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ColorList;
import net.talrolor.ecommapplication.PojoClass.FilterResponse;
import net.talrolor.ecommapplication.PojoClass.SizeList;
import net.talrolor.ecommapplication.PojoClass.UomList;
import net.talrolor.ecommapplication.PojoClass.WeightList;
import net.talrolor.ecommapplication.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterActivity extends AppCompatActivity {

    ImageView image_close;
    TextView textview_clearAll, textview_submit;
    RangeSeekBar range_seekbar;
    RelativeLayout progressLayout;
    RelativeLayout layout_size, layout_color, layout_weight, layout_uom;
    ExpandableRelativeLayout expandableLayout_size, expandableLayout_color, expandableLayout_weight, expandableLayout_uom;
    RecyclerView recyclerview_size, recyclerview_color, recyclerview_weight, recyclerview_uom;

    /**
     * These start empty and the filter response replaces them. Submitting before the response
     * arrives sends four empty arrays.
     */
    ArrayList<SizeList> arrayListSize = new ArrayList<>();
    ArrayList<ColorList> arrayListColor = new ArrayList<>();
    ArrayList<WeightList> arrayListWeight = new ArrayList<>();
    ArrayList<UomList> arrayListUomList = new ArrayList<>();
    ArrayList<SizeList> arrayListFilterSize = new ArrayList<>();

    /**
     * Whole-number strings written only by the range listener; they stay null until it fires.
     */
    String minPrice, maxPrice;
    /**
     * Copied from the launching intent and written unchanged into the submitted JSON.
     */
    int categoryId;
    int offerId;
    JSONObject jsonObjectMain;
    JSONArray jsonArraySize;
    JSONArray jsonArrayColor;
    JSONArray jsonArrayWeight;
    JSONArray jsonArrayUom;
    int titleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filterby);

        // The field itself is the fallback, so a missing extra gives 0, the int field's initial
        // value.
        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        offerId = getIntent().getIntExtra("offerId", offerId);

        range_seekbar = findViewById(R.id.range_seekbar);
        image_close = findViewById(R.id.image_close);
        textview_clearAll = findViewById(R.id.textview_clearAll);
        textview_submit = findViewById(R.id.textview_submit);
        progressLayout = findViewById(R.id.progressLayout);

        layout_size = findViewById(R.id.layout_size);
        layout_color = findViewById(R.id.layout_color);
        layout_weight = findViewById(R.id.layout_weight);
        layout_uom = findViewById(R.id.layout_uom);

        expandableLayout_size = findViewById(R.id.expandableLayout_size);
        expandableLayout_color = findViewById(R.id.expandableLayout_color);
        expandableLayout_weight = findViewById(R.id.expandableLayout_weight);
        expandableLayout_uom = findViewById(R.id.expandableLayout_uom);

        recyclerview_size = findViewById(R.id.recyclerview_size);
        recyclerview_color = findViewById(R.id.recyclerview_color);
        recyclerview_weight = findViewById(R.id.recyclerview_weight);
        recyclerview_uom = findViewById(R.id.recyclerview_uom);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // All four sections start open, and each header click below toggles its own section.
        expandableLayout_size.expand();
        expandableLayout_color.expand();
        expandableLayout_weight.expand();
        expandableLayout_uom.expand();

        layout_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout_size.toggle();
            }
        });

        layout_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout_color.toggle();
            }
        });

        layout_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout_weight.toggle();
            }
        });

        layout_uom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout_uom.toggle();
            }
        });

        range_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The int cast truncates, so thumbs at 149.8 and 500.0 store "149" and "500".
                minPrice = String.valueOf((int) leftValue);
                maxPrice = String.valueOf((int) rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        textview_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("Provision Store", "min max value: " + minPrice + "  " + maxPrice);

                //size id
                jsonArraySize = new JSONArray();
                // Only items whose selected flag is true are added, each as an object with one id
                // key. Two selected sizes give an array of two objects, each holding a SizeId. No
                // selection gives an empty array, never null.
                for (int i = 0; i < arrayListSize.size(); i++) {
                    if (arrayListSize.get(i).getSelected()) {
                        JSONObject temp = new JSONObject();
                        // A failed put skips only that item, and the loop goes on with the rest.
                        try {
                            temp.put("SizeId", arrayListSize.get(i).getSizeId());
                            jsonArraySize.put(temp);
                        } catch (JSONException e) {
                        }
                    }
                }
                Log.i("Provision Store", "jsonArray size " + jsonArraySize.toString());

                //color id
                jsonArrayColor = new JSONArray();
                for (int i = 0; i < arrayListColor.size(); i++) {
                    if (arrayListColor.get(i).getSelected()) {
                        JSONObject temp = new JSONObject();
                        try {
                            temp.put("ColorId", arrayListColor.get(i).getColorId());
                            jsonArrayColor.put(temp);
                        } catch (JSONException e) {
                        }
                    }
                }
                Log.i("Provision Store", "jsonArray color: " + jsonArrayColor);

                //Weight id
                jsonArrayWeight = new JSONArray();
                for (int i = 0; i < arrayListWeight.size(); i++) {
                    if (arrayListWeight.get(i).getSelected()) {
                        JSONObject temp = new JSONObject();
                        try {
                            temp.put("WeightId", arrayListWeight.get(i).getWeightId());
                            jsonArrayWeight.put(temp);
                        } catch (JSONException e) {
                        }
                    }
                }
                Log.i("Provision Store", "jsonArray weight: " + jsonArrayWeight);

                //Uom Id
                jsonArrayUom = new JSONArray();
                for (int i = 0; i < arrayListUomList.size(); i++) {
                    if (arrayListUomList.get(i).getSelected()) {
                        JSONObject temp = new JSONObject();
                        try {
                            temp.put("UOMId", arrayListUomList.get(i).getUOMId());
                            jsonArrayUom.put(temp);
                        } catch (JSONException e) {
                        }
                    }
                }
                Log.i("Provision Store", "jsonArray uom: " + jsonArrayUom);

                // Built fresh on each submit, so earlier submits leave nothing behind in it.
                JSONObject jsonObjectMain = new JSONObject();
                try {
                    // The bounds go in as strings. If the range listener never fired they are
                    // null, and org.json's put with a null value removes the key rather than
                    // writing a null.
                    jsonObjectMain.put("Minvalue", minPrice);
                    jsonObjectMain.put("MaxValue", maxPrice);
                    jsonObjectMain.put("Psize", jsonArraySize);
                    jsonObjectMain.put("PColor", jsonArrayColor);
                    jsonObjectMain.put("Pweight", jsonArrayWeight);
                    jsonObjectMain.put("PUOM", jsonArrayUom);
                    // Category and offer ids go in as ints exactly as the intent supplied them, 0
                    // when absent.
                    jsonObjectMain.put("CategoryId", categoryId);
                    jsonObjectMain.put("OfferId", offerId);
                    // The same provider constant that the filter data request sends.
                    jsonObjectMain.put("ProviderId", Myconstants.providerId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("Provision Store", "json input : " + jsonObjectMain.toString());

                // The JSON travels as text because an Intent extra can hold a String but not a
                // JSONObject. The "filter" extra marks which screen produced the result.
                Intent intent = new Intent();
                intent.putExtra("filter", "filter");
                intent.putExtra("jsonObject", jsonObjectMain.toString());
                // A custom result code marks this result rather than RESULT_OK, and finish then
                // returns to the caller.
                setResult(Myconstants.finish_filter_activity, intent);
                finish();

            }
        });
        // Called after every listener is set, and the sections fill in later, asynchronously.
        apiCallForGetFilterData();

    }

    // Api Call for get filter value
    public void apiCallForGetFilterData() {

        //Input
        JsonObject inputMain = new JsonObject();
        // Only the provider id is sent, so the options offered do not depend on the category or
        // offer id.
        inputMain.addProperty("ProviderId", Myconstants.providerId);

        Log.i("Provision Store", "input: " + inputMain.toString());

        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://shop.example/api/");
        Call<FilterResponse> call = iRetrofit.getFilter(inputMain);

        // Stays visible until one of the callback paths hides it.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        FilterResponse filterResponse = response.body();

                        // A null body, or a null list here, throws in the catch below. The spinner is
                        // already hidden, and no section is filled.
                        arrayListSize = filterResponse.getLstsize();
                        arrayListColor = filterResponse.getLstcolor();
                        arrayListWeight = filterResponse.getLstweight();
                        arrayListUomList = filterResponse.getLstUOM();
                        // These locals shadow the string fields, so loading the range does not
                        // write minPrice or maxPrice directly.
                        int minPrice = filterResponse.getMinPrice();
                        int maxPrice = filterResponse.getMaxPrice();

                        // Sets the bar's limits, then puts both thumbs at the ends, so the full
                        // server range is selected by default. The "0" format shows the indicator
                        // as whole numbers.
                        range_seekbar.setRange(minPrice, maxPrice);
                        range_seekbar.setProgress(minPrice, maxPrice);
                        range_seekbar.setIndicatorTextDecimalFormat("0");

                        // A section gets an adapter only when its list has items. An empty list
                        // leaves that RecyclerView blank, while its header still toggles.
                        if (arrayListSize.size() != 0) {
                            // The adapter receives the same list object that submit later scans
                            // for selected items.
                            AdapterForSizeFilterList adapterForSizeFilterList = new AdapterForSizeFilterList(getApplicationContext(), arrayListSize, "");
                            recyclerview_size.setAdapter(adapterForSizeFilterList);
                            recyclerview_size.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }

                        if (arrayListColor.size() != 0) {
                            AdapterForColorFilterList adapterForColorFilterList = new AdapterForColorFilterList(getApplicationContext(), arrayListColor);
                            recyclerview_color.setAdapter(adapterForColorFilterList);
                            recyclerview_color.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }

                        if (arrayListWeight.size() != 0) {
                            AdapterForWieghtFilterLis adapterForWieghtFilterLis = new AdapterForWieghtFilterLis(getApplicationContext(), arrayListWeight);
                            recyclerview_weight.setAdapter(adapterForWieghtFilterLis);
                            recyclerview_weight.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }

                        if (arrayListUomList.size() != 0) {
                            AdapterForUomFilterList adapterForUomFilterList = new AdapterForUomFilterList(getApplicationContext(), arrayListUomList);
                            recyclerview_uom.setAdapter(adapterForUomFilterList);
                            recyclerview_uom.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                    } else {
                        // A non-successful response leaves every section empty, so a submit then
                        // sends empty arrays.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // An IOException covers failures with no response; anything else, such as a body
                // that fails to parse, gets the second message. The screen stays open, and submit
                // still works with whatever lists are present.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
