/*
 * Stand-in for Firebase Messaging's RemoteMessage: a push message read from the extras of the
 * intent that starts a FirebaseMessagingService. Its notification part is the extras
 * "gcm.notification.title" and "gcm.notification.body"; a message with neither is data-only and has
 * no notification.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private static final String EXTRA_TITLE = "gcm.notification.title";
    private static final String EXTRA_BODY = "gcm.notification.body";

    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : Bundle.EMPTY;
        String title = bundle.getString(EXTRA_TITLE);
        String body = bundle.getString(EXTRA_BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
