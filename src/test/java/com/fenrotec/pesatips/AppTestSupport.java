package com.fenrotec.pesatips;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a signed-in user and the main screen started as the login starts it. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static FirebaseUser signIn(String phone, String email) {
        return FirebaseAuth.getInstance().signIn(phone, email);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity with the extras LoginActivity gives it, and lets its work run. */
    public static ActivityController<MainActivity> startMain(String phone, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("phone", phone).putExtra("email", email);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }
}
