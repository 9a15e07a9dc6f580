/*
 * Stand-in for FirebaseUI Auth's sign-in screens (sign-in service): one field (the phone number for
 * the phone provider, the email for Google) and a "Sign in" button that signs that identity in to
 * the FirebaseAuth stand-in and finishes with RESULT_OK and its IdpResponse. Leaving the screen
 * finishes with RESULT_CANCELED and no response.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class StandInSignInActivity extends Activity {
    static final String EXTRA_PROVIDER = "com.firebase.ui.auth.PROVIDER",
            EXTRA_LOGO = "com.firebase.ui.auth.LOGO", EXTRA_THEME = "com.firebase.ui.auth.THEME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        boolean phone = AuthUI.IdpConfig.PHONE.equals(getIntent().getStringExtra(EXTRA_PROVIDER));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            layout.addView(logoView);
        }
        EditText field = new EditText(this);
        field.setId(android.R.id.edit);
        field.setHint(phone ? "Phone number" : "Email");
        field.setInputType(phone ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(field);
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        layout.addView(signIn);
        setContentView(layout);

        signIn.setOnClickListener(v -> {
            String identity = field.getText().toString().trim();
            if (identity.isEmpty()) {
                field.setError(phone ? "Enter your phone number" : "Enter your email");
                return;
            }
            String phoneNumber = phone ? identity : null;
            String email = phone ? null : identity;
            FirebaseAuth.getInstance().signIn(phoneNumber, email);
            setResult(RESULT_OK, new IdpResponse(phoneNumber, email).toIntent());
            finish();
        });
    }
}
