/*
 * Stand-in for Firebase's FirebaseApp: gives the Firebase stand-ins the application they keep their
 * state in, found as Android's own ActivityThread knows it (on a device and under Robolectric).
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp getInstance() {
        Object application = null;
        try {
            application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        return new FirebaseApp((Context) application);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
