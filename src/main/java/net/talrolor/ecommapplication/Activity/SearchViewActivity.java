/*
 * Lets the user type a keyword, posts it with the provider id to the keyword endpoint, and lists
 * the keyword names that come back; tapping one opens ProductListActivity for that keyword's id.
 * The search button handler stores the trimmed text in the keyword field, and apiCallForGetKeyword
 * then reads it. Each successful response replaces arrayListKeyword, and both the list rows and
 * the item click depend on its order. A progress layout is shown while a call is pending and
 * hidden in every callback path, and results from the product list come back through
 * onActivityResult.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.KeywordList;
import net.talrolor.ecommapplication.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keyword search, opened from Home's search bar with request 3. A tapped keyword opens its product
 * list with "keywordId"; a "home" result from below is passed up with result code 3.
 */
public class SearchViewActivity extends AppCompatActivity {

    EditText edittext_keyword;
    FancyButton button_search;
    ListView listview_keyword;
    TextView textview_noItem;
    RelativeLayout progressLayout;
    /**
     * Trimmed search text, set by the button handler before each call; the request body reads it
     * from here.
     */
    String keyword;
    /**
     * Starts empty and is replaced wholesale by each successful response; row i of the list always
     * shows element i.
     */
    ArrayList<KeywordList> arrayListKeyword = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edittext_keyword = findViewById(R.id.edittext_keyword);
        button_search = findViewById(R.id.button_search);
        listview_keyword = findViewById(R.id.listview_keyword);
        textview_noItem = findViewById(R.id.textview_noItem);
        progressLayout = findViewById(R.id.progressLayout);

        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = edittext_keyword.getText().toString().trim();
                // Trimming turns whitespace-only input into length 0, so "   " shows the error
                // toast and sends no request.
                if (keyword.length() != 0) {
                    apiCallForGetKeyword();
                } else {
                    MDToast.makeText(getApplicationContext(), "Please enter the keyword", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });

        listview_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ProductListActivity.class);
                // The position indexes arrayListKeyword directly, which holds because the
                // adapter's strings were built from it in the same order.
                intent.putExtra("keywordId", arrayListKeyword.get(position).getKeywordId());
                // Started for a result so the product list can ask this screen to close as well;
                // see onActivityResult.
                startActivityForResult(intent, Myconstants.finish_request_code_home);
            }
        });
    }

    /**
     * Builds the body {"ProviderId", "KeyWord"} and enqueues it, so nothing is sent synchronously.
     * Each tap starts another call, and the callbacks update the shared list and views in whatever
     * order the responses arrive.
     */
    public void apiCallForGetKeyword() {
        JsonObject object = new JsonObject();
        object.addProperty("ProviderId", Myconstants.providerId);
        object.addProperty("KeyWord", keyword);

        Log.i("Provision Store", "input: " + object.toString());

        // ServiceGenerator posts callbacks to the main looper, so the view updates in the
        // callbacks below run on the UI thread.
        Call<ArrayList<KeywordList>> call = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/").getKeyword(object);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ArrayList<KeywordList>>() {
            @Override
            public void onResponse(Call<ArrayList<KeywordList>> call, Response<ArrayList<KeywordList>> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        arrayListKeyword = response.body();
                        Log.i("Provision Store", "keyword array size: " + arrayListKeyword.size());

                        // An empty array hides the list and shows the "no item" text instead; the
                        // old adapter stays set, only hidden.
                        if (arrayListKeyword.size() != 0) {
                            listview_keyword.setVisibility(View.VISIBLE);
                            textview_noItem.setVisibility(View.GONE);
                            // ArrayAdapter shows each item's toString(), so the keyword names are
                            // copied into plain strings. With two results, index 0 and 1 here
                            // match index 0 and 1 of arrayListKeyword.
                            ArrayList<String> keywords = new ArrayList<>();
                            for (int i = 0; i < arrayListKeyword.size(); i++) {
                                keywords.add(arrayListKeyword.get(i).getKeyWord());
                            }
                            listview_keyword.setAdapter(new ArrayAdapter<String>(SearchViewActivity.this, android.R.layout.simple_list_item_1, keywords));
                        } else {
                            listview_keyword.setVisibility(View.GONE);
                            textview_noItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx reply keeps the previous list and visibility and only reports
                        // the HTTP code, for example "Server error 500, please try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<KeywordList>> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit reports network trouble as an IOException; other throwables, such as a
                // body Gson cannot map to a list, take the second toast.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "this is an actual network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "conversion issue! big problems :(", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request code and a non-null data Intent are checked, not the result code. Any
        // such return closes this screen and hands "home" up with the same constant as its result
        // code, so one close request unwinds both screens.
        if (requestCode == Myconstants.finish_request_code_home && data != null) {
            Intent intent = new Intent();
            intent.putExtra("home", "home");
            setResult(Myconstants.finish_request_code_home, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
