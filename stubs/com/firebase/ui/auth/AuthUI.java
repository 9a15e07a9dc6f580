/*
 * Stand-in for FirebaseUI Auth (sign-in service): builds the intent of the sign-in flow, which
 * opens the stand-in sign-in screen (StandInSignInActivity) for the first provider given.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {

    private AuthUI() {

    }

    public static AuthUI getInstance() {
        return new AuthUI();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class IdpConfig {
        static final String PHONE = "phone", GOOGLE = "google.com";
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig(PHONE);
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig(GOOGLE);
            }
        }
    }

    public static class SignInIntentBuilder {
        private List<IdpConfig> providers = new ArrayList<>();
        private int logo, theme;

        private SignInIntentBuilder() {

        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            this.providers = new ArrayList<>(providers);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * The sign-in screen is set as the intent's component by
         * FirebaseAuthUIActivityResultContract, which has the context to name it.
         */
        public Intent build() {
            Intent intent = new Intent();
            intent.putExtra(StandInSignInActivity.EXTRA_PROVIDER, providers.get(0).providerId);
            intent.putExtra(StandInSignInActivity.EXTRA_LOGO, logo);
            intent.putExtra(StandInSignInActivity.EXTRA_THEME, theme);
            return intent;
        }
    }
}
