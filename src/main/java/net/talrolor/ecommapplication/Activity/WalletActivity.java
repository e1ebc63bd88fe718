/*
 * Shows the user's wallet balance and transaction history and starts a top-up. apiCallForGetWallet
 * posts the stored user id and the provider id, writes the balance with a rupee sign and fills the
 * history list when the server sends one. The load button checks the typed amount and hands it as
 * text to the payment activity under the wallet request code. When that activity returns with
 * data, onActivityResult fetches the wallet again, so the new balance and entries appear.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import net.talrolor.ecommapplication.Adapter.AdapterForWalletHistoryList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.Payment.PayumoneyWalletActivity;
import net.talrolor.ecommapplication.PojoClass.GetWalletResponse;
import net.talrolor.ecommapplication.PojoClass.WalletList;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {
    TextView textview_price;
    EditText edittext_enterMoney;
    RadioButton radioPayu,radioIdbi;
    Button button_loadMoney;
    LinearLayout layout_history;
    RecyclerView recyclerview_transactionHistory;
    AdapterForWalletHistoryList adapterForWalletHistoryList;
    /**
     * Replaced wholesale by the server's list on each successful fetch; entries are never
     * appended.
     */
    ArrayList<WalletList> arrayListWallet=new ArrayList();
    /**
     * Read once from preferences in onCreate and sent as UserId on every wallet fetch, including
     * the refresh after a payment.
     */
    int userId;
    /**
     * Raw text of the amount field, taken on each button press and passed on as a string without
     * being parsed as a number.
     */
    String enterAmount;
    TextView textview_noData;
    /**
     * progressLayout covers the screen during a fetch; history_layout wraps the transaction list
     * and is shown or hidden by each response.
     */
    RelativeLayout progressLayout,history_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Wallet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId=PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        textview_price=findViewById(R.id.textview_price);
        edittext_enterMoney=findViewById(R.id.edittext_enterMoney);
        radioPayu=findViewById(R.id.radioPayu);
        radioIdbi=findViewById(R.id.radioIdbi);
        button_loadMoney=findViewById(R.id.button_loadMoney);
        layout_history=findViewById(R.id.layout_history);
        recyclerview_transactionHistory=findViewById(R.id.recyclerview_transactionHistory);
        textview_noData=findViewById(R.id.textview_noData);
        progressLayout=findViewById(R.id.progressLayout);
        history_layout=findViewById(R.id.history_layout);

        button_loadMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the field's content when the button is pressed is what
                // gets checked.
                enterAmount=edittext_enterMoney.getText().toString();
                // Only an empty field, the exact text "0" and a lone "." are rejected. Any other text,
                // such as "00" or "0.5", goes to the payment screen unchanged as the "money" extra.
                if (enterAmount.length()!=0){
                    if (!enterAmount.equalsIgnoreCase("0") && !enterAmount.equals(".")){
                        Intent intentForPayment=new Intent(getApplicationContext(),PayumoneyWalletActivity.class);
                        intentForPayment.putExtra("money",enterAmount);
                        // The wallet request code is what onActivityResult matches to decide to
                        // reload the balance.
                        startActivityForResult(intentForPayment,Myconstants.finish_request_code_wallet);
                        // Cleared after the payment screen is started, so the field is empty when
                        // the user comes back.
                        edittext_enterMoney.setText("");
                    }
                    else {
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), "Please enter the valid amount", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }
                else {
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), "Please enter the amount", Toast.LENGTH_SHORT, 0);
                    mdToast.show();
                }
            }
        });

        // First fetch of the balance; after this it runs again only from onActivityResult.
        apiCallForGetWallet();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the JSON body from userId and the provider id, creates a new service and enqueues the
     * call; Retrofit runs the callbacks on the main thread, so they update views directly. The
     * progress overlay is shown before the request and hidden in each branch of both callbacks.
     */
    public void apiCallForGetWallet() {

        JsonObject object = new JsonObject();
        object.addProperty("UserId",userId);
        object.addProperty("Providerid",Myconstants.providerId);


        Log.i("Provision Store", "input: " + object.toString());

        IRetrofit service = ServiceGenerator.createService(IRetrofit.class, "https://store-api.example/api/");
        Call<GetWalletResponse> call = service.getWallet(object);

        progressLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<GetWalletResponse>() {
            @Override
            public void onResponse(Call<GetWalletResponse> call, Response<GetWalletResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                        GetWalletResponse getWalletResponse = response.body();

                        // The balance is used as the server sent it, as a string; for example
                        // "150.00" is shown as "₹150.00", and a null value would print as "₹null".
                        String walletMoney=getWalletResponse.getWalletMoney();

                        textview_price.setText("₹" + walletMoney);

                        // A null list hides the history section; an empty list still shows it,
                        // with an adapter that has no rows.
                        if (getWalletResponse.getWalletList() != null) {
                            arrayListWallet = getWalletResponse.getWalletList();
                            history_layout.setVisibility(View.VISIBLE);

                            adapterForWalletHistoryList = new AdapterForWalletHistoryList(getApplicationContext(), arrayListWallet);
                            recyclerview_transactionHistory.setAdapter(adapterForWalletHistoryList);
                            recyclerview_transactionHistory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        }
                        else
                            history_layout.setVisibility(View.GONE);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // Any non-2xx status is reported with its code and leaves the previous
                        // balance text in place.
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<GetWalletResponse> call, Throwable t) {

                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // Retrofit signals network failures as IOException; any other throwable is
                // reported as a conversion problem.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result from the payment screen that carries data triggers a refresh, whatever the
        // result code; a return without data leaves the shown balance as it was.
        if (requestCode==Myconstants.finish_request_code_wallet && data!=null) {

            apiCallForGetWallet();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
