/*
 * Lists the push notifications stored for this device. The device id saved in preferences is
 * posted to the notification-list endpoint. The returned list is shown in a RecyclerView, or the
 * list is hidden and a "no item" text shown when it is empty. The progress overlay is visible
 * while the asynchronous call runs and hidden in the response or failure callback. Toolbar Up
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

import net.talrolor.ecommapplication.Adapter.AdapterForpushNotificationList;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.IRetrofit;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.PojoClass.PushNotificationList;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushNotitficationActivity extends AppCompatActivity {
    RecyclerView recyclerview_notificationList;
    AdapterForpushNotificationList adapterForpushNotificationList;
    String deviceId;
    int userId;
    TextView textview_noItem;
    RelativeLayout progressLayout;
    /**
     * Starts empty and is replaced wholesale by the response body; the adapter is always built
     * from the list the response supplies.
     */
    ArrayList<PushNotificationList> arrayListNotificationList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notitfication);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Notification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request uses only deviceId, so it must be loaded before
        // apiCallForpushNotificationList runs at the end of onCreate.
        deviceId = PreferenceHandler.getPreferenceFromString(getApplicationContext(), Myconstants.deviceId);
        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);
        recyclerview_notificationList= findViewById(R.id.recyclerview_notificationList);
        progressLayout= findViewById(R.id.progressLayout);
        textview_noItem= findViewById(R.id.textview_noItem);
        apiCallForpushNotificationList();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // loads the notifications for this device
    public void apiCallForpushNotificationList() {
        JsonObject jsonObject = new JsonObject();
        // Body is {"DeviceId": <stored device id>}.
        jsonObject.addProperty("DeviceId", deviceId);
        Log.i("Provision Store", "input: " + jsonObject.toString());
        IRetrofit iRetrofit = ServiceGenerator.createService(IRetrofit.class, "https://store.example/api/");
        Call<ArrayList<PushNotificationList>> call = iRetrofit.getNotificationList(jsonObject);
        // Shown before enqueueing; each callback branch hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ArrayList<PushNotificationList>>() {
            @Override
            public void onResponse(Call<ArrayList<PushNotificationList>> call, Response<ArrayList<PushNotificationList>> response) {
                try {
                    if (response.isSuccessful()) {
                        progressLayout.setVisibility(View.GONE);
                       // If the body is null, the size() check below throws. The catch block only
                       // prints the stack trace, so both views keep their current visibility.
                       arrayListNotificationList= response.body();
                       // Exactly one of the list and the empty-state text is made visible. Three
                       // notifications show the RecyclerView with an adapter over those three
                       // items; zero hides it and shows textview_noItem.
                       if(arrayListNotificationList.size()!=0){
                           recyclerview_notificationList.setVisibility(View.VISIBLE);
                           textview_noItem.setVisibility(View.GONE);
                           // A fresh adapter and LinearLayoutManager are attached on each
                           // non-empty successful load, so a repeated call replaces the displayed
                           // list rather than appending to it.
                           adapterForpushNotificationList= new AdapterForpushNotificationList(getApplicationContext(), arrayListNotificationList);
                           recyclerview_notificationList.setAdapter(adapterForpushNotificationList);
                           recyclerview_notificationList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                       }else{
                           recyclerview_notificationList.setVisibility(View.GONE);
                           textview_noItem.setVisibility(View.VISIBLE);
                       }
                    } else {
                        // A non-2xx status changes neither view and shows the HTTP code, e.g.
                        // "Server error 404, please try again".
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Server error " + response.code() + ", please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PushNotificationList>> call, Throwable t) {
                Log.e("response-failure", call.toString());
                progressLayout.setVisibility(View.GONE);
                // IOException marks a transport failure such as no connection or a timeout; any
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
