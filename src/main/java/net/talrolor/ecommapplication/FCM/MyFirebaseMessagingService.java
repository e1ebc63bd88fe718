/*
 * Turns each incoming Firebase message into system notifications that open
 * PushNotitficationActivity, passing the message's Observationid and click_action values as
 * extras. onMessageReceived reads title, body, click_action and Observationid from the data
 * payload and posts one notification. It then calls sendNotification to post a second,
 * sound-enabled one built from the data values alone. Both use notification id 0, so the second
 * replaces the first. The observationId field carries the value from onMessageReceived into
 * sendNotification.
 */
package net.talrolor.ecommapplication.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import net.talrolor.ecommapplication.Activity.PushNotitficationActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    Intent intent;
    String  userId, userGroupCode, userGroupId;
    String observationId =null;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.i(Myconstants.TAG, "fcm response: " + remoteMessage.getData());

        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String action = remoteMessage.getData().get("click_action");
       // Stored in the field rather than a local, so sendNotification, which takes no id
       // parameter, can put the same value in its intent.
       observationId =remoteMessage.getData().get("Observationid");


        Log.i(Myconstants.TAG, "fcm response observation id: " + observationId);

        Intent intent = new Intent(getApplicationContext(), PushNotitficationActivity.class);
        intent.putExtra("observationId", observationId);
        intent.putExtra("action", action);
        // If PushNotitficationActivity is already in the task, the activities above it are closed
        // before it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is a random value from 0 to 99; for example, Math.random() returning
        // 0.537 gives 53. As a result, most messages get a distinct PendingIntent, and
        // FLAG_ONE_SHOT lets each be used only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) (Math.random() * 100), intent, PendingIntent.FLAG_ONE_SHOT);



        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : title)
                .setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : body).setAutoCancel(true)
                .setContentIntent(contentIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The channel id Default matches the one given to
        // both builders, and creating the channel again on each message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(Myconstants.CHANNEL_DESCRIPTION);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0, notificationBuilder.build());
        sendNotification(title, body, action);
    }



    private void sendNotification(String strTitle, String strMessage, String action) {
        Intent intent = new Intent(getApplicationContext(), PushNotitficationActivity.class);
        intent.putExtra("observationId", observationId);
        intent.putExtra("action", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) (Math.random() * 100), intent, PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(strTitle)
                .setContentText(strMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());

    }

}
