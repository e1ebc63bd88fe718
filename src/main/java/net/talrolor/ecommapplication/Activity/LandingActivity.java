/*
 * Splash screen that saves the device's ANDROID_ID to preferences on every launch, waits three
 * seconds, then opens HomePageActivity. It finishes itself so that pressing back from home does
 * not return here.
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.R;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

public class LandingActivity extends AppCompatActivity {

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 3000;
    int userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        /*for get the device id*/
        String deviceId= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Overwrites any previously stored device id each time the splash runs.
        PreferenceHandler.storePreference(getApplicationContext(), Myconstants.deviceId, deviceId);

        userId = PreferenceHandler.getPreferenceFromInt(getApplicationContext(), Myconstants.userId);

        // A Handler created without arguments uses the current thread's looper, which is the main
        // thread inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }
}
