/*
 * Turns each incoming Firebase Cloud Messaging notification payload into a system notification
 * that opens MainActivity when tapped, and stores a changed FCM token for the user. Token updates
 * go through static fields of MainActivity, so they land only once that activity has set them; the
 * remaining overrides just delegate to the base service.
 */
package com.fenrotec;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the notification part is used; data-only messages produce nothing here.
        if (remoteMessage.getNotification() != null) {
            Log.e("ERRR",
                    "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Intent contentIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top of its task
            // instead of stacking a new copy.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            int flag;
            // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require every
            // PendingIntent to declare its mutability.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }else{
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            PendingIntent contentPendingIntent =
                    PendingIntent.getActivity(this,0,contentIntent,flag);

            // On Android 8.0 and later this notification is posted on the channel
            // "FCM_Channel", created below. The vibration pattern alternates off and on in milliseconds:
            // wait 1, vibrate 1, wait 1.
            Notification notification = new NotificationCompat.Builder(
                    this,
                    "FCM_Channel")
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setColorized(true)
                    .setColor(Color.BLUE)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.appicon))
                    .setColorized(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1,1,1})
                    .setContentIntent(contentPendingIntent)
                    .setAutoCancel(true)
                    .build();

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists with the same id does nothing, so calling
                // this per message just makes sure the channel exists before notify on Android 8.0
                // and later.
                notificationManager.createNotificationChannel(new NotificationChannel("FCM_Channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Fixed id 0, so each new notification replaces the previous one rather than adding
            // another.
            notificationManager.notify(0, notification);
        }

    }



    /**
     * Passes through to the base service unchanged, like the overrides below it.
     */
    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    @Override
    public void onNewToken(String token) {
        try {
            // Writes the token to the user document only when it differs from the stored fcmKey;
            // if the static user, its key or the reference is null, the exception is caught and
            // nothing is written.
            if(!MainActivity.pesaTipsUser.getFcmKey().equals(token)){
                    HashMap<String,Object> update = new HashMap<>();
                    update.put("fcmKey",token);
                    MainActivity.userRef.update(update);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected Intent getStartCommandIntent(Intent intent) {
        return super.getStartCommandIntent(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }
}
