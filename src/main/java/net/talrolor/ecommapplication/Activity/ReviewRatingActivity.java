/*
 * Shows the reviews and ratings of one product. The product id passed in the launching intent is
 * posted to the review endpoint. The productreviews list inside the reply fills a RecyclerView, or
 * an empty-state text replaces it when the list has no entries. The progress overlay is visible
 * while the asynchronous call runs and hidden in the response and failure callbacks. Toolbar Up
 * closes the screen.
 */
package net.talrolor.ecommapplication.Activity;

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

import net.talrolor.ecommapplication.Adapter.AdapterForReviewraating;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.ReviewRatingList;
import net.talrolor.ecommapplication.PojoClass.ReviewRatingResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewRatingActivity extends AppCompatActivity {
    RecyclerView recyclerview_reviewRatings;
    AdapterForReviewraating adapterForReviewraating;
    int userId;
    RelativeLayout progressLayout;
    TextView textview_noItem;
    String productId;

    /**
     * Replaced by the list inside the response wrapper; the initial empty list only stands until a
     * successful reply arrives.
     */
    ArrayList<ReviewRatingList> arrayListReviewratings = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_rating);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Reviews and Ratings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry the id as a String extra under "productId". If it is
        // missing, this is null and null is what the request sends.
        productId= getIntent().getStringExtra("productId");
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        recyclerview_reviewRatings= findViewById(R.id.recyclerview_reviewRatings);
        textview_noItem= findViewById(R.id.textview_noItem);
        progressLayout= findViewById(R.id.progressLayout);
        // Called after the views are bound, because the callback writes to all three of them.
        apiCallForGetReviewRatings();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // loads the reviews and ratings of the product
    public void apiCallForGetReviewRatings() {
        JsonObject jsonObject = new JsonObject();
        // Body is {"ProductId": <id>}. Unlike the profile and referral requests, no user id or
        // provider id is sent.
        jsonObject.addProperty("ProductId", productId);
        Log.i("Provision Store", "input: " + jsonObject.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<ReviewRatingResponse> call = iRetrofit.getReviewRatings(jsonObject);
        // Shown before enqueueing and hidden again in every callback branch.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ReviewRatingResponse>() {
            @Override
            public void onResponse(Call<ReviewRatingResponse> call, Response<ReviewRatingResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        ReviewRatingResponse reviewRatingResponse = response.body();
                        // The list sits one level down in ReviewRatingResponse. A null body or
                        // null list makes the size() check throw, and the catch block only prints
                        // it.
                        arrayListReviewratings=reviewRatingResponse.getProductreviews();

                        // Four reviews show the RecyclerView with an adapter over those four
                        // entries; zero hides it and shows textview_noItem instead.
                        if(arrayListReviewratings.size()!=0){
                            recyclerview_reviewRatings.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);
                            // A new adapter and layout manager are attached on each non-empty
                            // successful load, replacing any list shown before.
                            adapterForReviewraating= new AdapterForReviewraating(getApplicationContext(), arrayListReviewratings);
                            recyclerview_reviewRatings.setAdapter(adapterForReviewraating);
                            recyclerview_reviewRatings.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }else{
                            recyclerview_reviewRatings.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }



                    } else {
                        // A non-2xx status leaves both views as they were and shows the HTTP code,
                        // e.g. "Server error 500, please try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReviewRatingResponse> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException means a transport failure such as no connection or a timeout; any
                // other throwable is reported as a conversion problem.
                if (t instanceof IOException) {
                    Toast toast = Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }



}
