/*
 * Stand-in for FirebaseUI Auth's sign-in response (sign-in service): the identity the stand-in
 * sign-in screen signed in (a phone number for the phone provider, an email for Google), carried
 * back in the screen's result intent.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String EXTRA_RESPONSE = "com.firebase.ui.auth.RESPONSE",
            EXTRA_PHONE = "com.firebase.ui.auth.PHONE", EXTRA_EMAIL = "com.firebase.ui.auth.EMAIL";
    private final String phoneNumber, email;

    IdpResponse(String phoneNumber, String email) {
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in screen gives a response only for a sign-in, which does not fail. */
    public FirebaseUiException getError() {
        return null;
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_RESPONSE, true)
                .putExtra(EXTRA_PHONE, phoneNumber).putExtra(EXTRA_EMAIL, email);
    }

    /**
     * The response in a result intent, or null when the screen was left without one.
     */
    static IdpResponse fromResultIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_RESPONSE, false)) {
            return null;
        }
        return new IdpResponse(intent.getStringExtra(EXTRA_PHONE), intent.getStringExtra(EXTRA_EMAIL));
    }
}
