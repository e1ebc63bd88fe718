/*
 * Posts a simple title-and-body notification that opens PushNotitficationActivity, through one
 * shared instance created on the first getInstance call.
 */
package net.talrolor.ecommapplication.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import net.talrolor.ecommapplication.Activity.PushNotitficationActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.R;

public class MyNotificationManager {

    private Context mCtx;
    private static MyNotificationManager mInstance;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so concurrent first calls build only one instance. The context from that first
     * call is kept, and contexts passed later are ignored.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }

    public void displayNotification(String title, String body) {

        // Posts on channel Myconstants.CHANNEL_ID, which this class does not create.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, Myconstants.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher) //a resource for your custom small icon
                .setContentTitle(title) //the "title" value you sent in your notification
                .setContentText(body); //ditto

        Intent resultIntent = new Intent(mCtx, PushNotitficationActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls, and
        // the fixed id 1 means each new notification replaces the previous one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(1, mBuilder.build());
        }
    }
}
