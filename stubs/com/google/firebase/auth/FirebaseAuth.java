/*
 * Stand-in for Firebase Auth (sign-in service): the signed-in user is kept in the app's
 * SharedPreferences, so it outlasts an app restart. The stand-in sign-in screen
 * (com.firebase.ui.auth.StandInSignInActivity) signs users in; an identity (a phone number or a
 * Google email) keeps the uid it got the first time it signed in.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {
    private static final String PREFS = "firebase_auth_stand_in";
    private static final String UID = "uid", PHONE = "phone", EMAIL = "email", ACCOUNT = "account:";

    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString(UID, null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(uid, prefs.getString(PHONE, null), prefs.getString(EMAIL, null));
    }

    public void signOut() {
        prefs.edit().remove(UID).remove(PHONE).remove(EMAIL).apply();
    }

    /**
     * Signs in the identity the stand-in sign-in screen was given: a phone number, or else an
     * email. A new identity gets a new uid; one seen before gets its old uid back.
     */
    public FirebaseUser signIn(String phoneNumber, String email) {
        String account = ACCOUNT + (phoneNumber != null ? "phone:" + phoneNumber : "email:" + email);
        String uid = prefs.getString(account, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString(account, uid).putString(UID, uid)
                .putString(PHONE, phoneNumber).putString(EMAIL, email).apply();
        return new FirebaseUser(uid, phoneNumber, email);
    }
}
