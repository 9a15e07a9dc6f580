/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService: no push server reaches this device,
 * so a message arrives as the intent that starts the service. onStartCommand hands the intent,
 * through getStartCommandIntent, to handleIntent, which reads a RemoteMessage from its extras (see
 * RemoteMessage for the keys) and calls onMessageReceived; then the service stops itself. The other
 * callbacks do nothing unless overridden.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent startIntent = getStartCommandIntent(intent);
        if (startIntent != null) {
            handleIntent(startIntent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected Intent getStartCommandIntent(Intent intent) {
        return intent;
    }

    public void handleIntent(Intent intent) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onDeletedMessages() {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
