/*
 * Lets a user give a star rating and a written review for one product and posts them with the user
 * id and product id. The product id comes from the "productId" intent extra and the user id from
 * stored preferences, both read once in onCreate. The click handler stores the rating and review
 * in fields that apiCallForInsertReviewRatings then reads. When the body code is "1", the activity
 * returns the result code Myconstants.finish_review_rating_activity with a "review" extra and
 * finishes, for a caller that started it for result.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.InsertREviewRatingsResponse;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsertReviewRatingsActivity extends AppCompatActivity {

    TextView textview_name;
    EditText editext_review;
    FancyButton button_submit;
    RatingBar ratingbar;
    String rating, review;
    int userId, productId;
    RelativeLayout progressLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_review_ratings);
        // Read once when the screen is created; a later change to the stored user id has no effect
        // on this instance.
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        Intent intent = getIntent();
        // Defaults to 0 when the caller does not pass the extra.
        productId = intent.getIntExtra("productId", 0);

        textview_name = findViewById(R.id.textview_name);
        ratingbar = findViewById(R.id.ratingbar);
        editext_review = findViewById(R.id.editext_review);
        button_submit = findViewById(R.id.button_submit);
        progressLayout = findViewById(R.id.progressLayout);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The float is kept as text, so the request carries values such as "4.0" or "3.5"
                // rather than a JSON number.
                rating = String.valueOf(ratingbar.getRating());
                review = editext_review.getText().toString();
                // the float rating is rendered as "0.0" when no star is selected
                if(!rating.equalsIgnoreCase("0.0")){
                    // The review is checked only after a rating exists, so with both missing the
                    // star message is shown. The length is not trimmed, so a review of only spaces
                    // passes.
                    if(review.length()!=0){
                        apiCallForInsertReviewRatings();
                    }else{
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), "Please enter your review", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }else{
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), "please give your star ratings", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        });
    }

    /*for make a reviews and ratings*/
    public void apiCallForInsertReviewRatings(){
        JsonObject jsonObject = new JsonObject();
        // Keys are sent verbatim: the rating text goes under "Reviews" and the typed review under
        // "Decription", and changing either spelling changes the request body.
        jsonObject.addProperty("ProductId", productId);
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("Reviews", rating);
        jsonObject.addProperty("Decription", review);
        Log.i("Provision Store", "input: "+ jsonObject.toString());
        Call<InsertREviewRatingsResponse> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").insertRevewRatings(jsonObject);
        // The overlay is shown just before enqueue; callbacks run on the main thread, so they can
        // hide it directly.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<InsertREviewRatingsResponse>() {
            @Override
            public void onResponse(Call<InsertREviewRatingsResponse> call, Response<InsertREviewRatingsResponse> response) {
                try{
                    // An HTTP 2xx status only means the call went through; the body code decides
                    // whether the review was saved.
                    if(response.isSuccessful()){
                        progressLayout.setVisibility(View.GONE);
                        InsertREviewRatingsResponse insertREviewRatingsResponse = response.body();
                        String code = insertREviewRatingsResponse.getCode();
                        String message = insertREviewRatingsResponse.getMessage();
                        // Compared as a string; only "1" is treated as success.
                        if(code.equalsIgnoreCase("1")){
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                            mdToast.show();
                            Intent intent = new Intent();
                            intent.putExtra("review", "review");
                            // A custom constant is used as the result code instead of RESULT_OK,
                            // so the caller must compare against that constant.
                            setResult(Myconstants.finish_review_rating_activity, intent);
                            finish();
                        }else{
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }
                    }else{
                        // A non-2xx status shows its number, for example "Server error 404, please
                        // try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Exceptions while reading the body are only printed; the overlay is already
                    // hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<InsertREviewRatingsResponse> call, Throwable t) {
                // Log error here since request failed
                Log.e("response-failure",call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException marks a transport failure; any other throwable is reported as a
                // conversion problem.
                if(t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }
}
