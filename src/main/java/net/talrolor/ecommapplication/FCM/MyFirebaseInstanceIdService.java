/*
 * Keeps the device's Firebase instance token stored in preferences under Myconstants.refreshToken.
 * On creation it reads the current token and, only when none is available yet, runs the same path
 * as a token refresh, which fetches the token again and saves it.
 */
package net.talrolor.ecommapplication.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    String refreshedToken;

    @Override
    public void onCreate() {
        Log.i(Myconstants.TAG, "onCreate");
        refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (refreshedToken != null) {
            Log.i(Myconstants.TAG, "Refresh token available");
        } else {
            onTokenRefresh();
        }
    }



    @Override
    public void onTokenRefresh() {
        refreshedToken = FirebaseInstanceId.getInstance().getToken();

        PreferenceHandler.storePreference(getApplicationContext(),
                Myconstants.refreshToken,refreshedToken);

    }
}
