/*
 * Robolectric tests of LoginActivity: sending an already signed-in user onward, checking and
 * formatting the typed number, handling the sign-in screen's result, creating the Firestore
 * profile and building the WhatsApp contact link. signInThrough drives one full sign-in: it types
 * a number, clicks a sign-in button, runs the screen LoginActivity started for a result, and feeds
 * that result back so that MainActivity is started. Each test uses a fresh LoginActivity from
 * startLogin, and idle() lets the auth and Firestore callbacks run.
 */
package com.fenrotec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;
import com.firebase.ui.auth.StandInSignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.fenrotec.pesatips.AppTestSupport.contactDocument;
import static com.fenrotec.pesatips.AppTestSupport.idle;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.startLogin;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.storedProfile;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signedInUserGoesStraightToMain() {
        signIn("+254712345678", null);
        LoginActivity login = startLogin();

        assertEquals(View.INVISIBLE, login.findViewById(R.id.choose_sign_in_option).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.enter_phone_cont).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.whatsapp_signup).getVisibility());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneSignInMakesProfile() {
        LoginActivity login = startLogin();
        Intent main = signInThrough(login, R.id.sign_in_with_phone, "0712345678", "+254712345678");
        assertEquals("+254712345678", main.getStringExtra("phone"));

        MainActivity activity = startMain(main);
        assertEquals("+254712345678", text(activity, R.id.user_phone_number));
        DocumentSnapshot profile = storedProfile();
        assertEquals("+254712345678", profile.get("phone"));
        assertEquals("user", profile.get("level"));
        assertTrue((Long) profile.get("signUpDate") > 0);
        assertTrue((Long) profile.get("lastVisitDate") > 0);
    }

    @Test
    public void googleSignInKeepsTypedPhoneAndEmail() {
        LoginActivity login = startLogin();
        Intent main = signInThrough(login, R.id.sign_with_google, "0712345678", "ann@example.com");

        startMain(main);
        DocumentSnapshot profile = storedProfile();
        assertEquals("+254712345678", profile.get("phone"));
        assertEquals("ann@example.com", profile.get("email"));
    }

    @Test
    public void leavingSignInScreenShowsFailure() {
        LoginActivity login = startLogin();
        typeAndClick(login, R.id.sign_in_with_phone, "0712345678");
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        StandInSignInActivity screen = Robolectric.buildActivity(StandInSignInActivity.class, started.intent).setup().get();
        screen.onBackPressed();

        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed! Please try again"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void numberCheckRefusesLettersAndWrongLengths() {
        for (String number : new String[]{"abc", "", "0123456", "12345678901234"}) {
            LoginActivity login = startLogin();
            typeAndClick(login, R.id.sign_in_with_phone, number);
            assertEquals(number, "Valid number is required",
                    String.valueOf(((EditText) login.findViewById(R.id.phone_Input_Text)).getError()));
            assertNull(number, shadowOf(login).getNextStartedActivityForResult());
        }
        for (String number : new String[]{"1234567", "1234567890123"}) {
            LoginActivity login = startLogin();
            typeAndClick(login, R.id.sign_in_with_phone, number);
            assertNotNull(number, shadowOf(login).getNextStartedActivityForResult());
        }
    }

    @Test
    public void onlyOneLeadingZeroIsDropped() {
        LoginActivity login = startLogin();
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        Intent main = signInThrough(login, R.id.sign_with_google, "007123456789", "ann@example.com");
        assertEquals("+4407123456789", main.getStringExtra("phone"));
    }

    @Test
    public void whatsappRowOpensStoredContact() {
        contactDocument().set(Collections.singletonMap("Whatsapp", "+254711222333"));
        idle();
        LoginActivity login = startLogin();
        login.findViewById(R.id.sign_in_whatsapp_us_0).performClick();
        idle();
        assertEquals("https://wa.me/+254711222333/?text=" + login.getString(R.string.ver_code_1)
                        + "PesaTips" + login.getString(R.string.ver_code_2),
                shadowOf(login).getNextStartedActivity().getData().toString());
    }

    @Test
    public void whatsappFallsBackWithoutContact() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.sign_in_whatsapp_us_0).performClick();
        idle();
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().startsWith("https://wa.me/+254700000001/?text="));

        contactDocument().set(Collections.singletonMap("Other", "+254711222333"));
        idle();
        login.findViewById(R.id.sign_in_whatsapp_us_0).performClick();
        idle();
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().startsWith("https://wa.me/+254700000001/?text="));
    }

    /**
     * Fills the phone field and clicks the given sign-in button, which is how each sign-in option
     * starts.
     */
    private static void typeAndClick(LoginActivity login, int button, String number) {
        ((EditText) login.findViewById(R.id.phone_Input_Text)).setText(number);
        login.findViewById(button).performClick();
    }

    /** Types the number, opens the sign-in screen, signs the identity in there and returns MainActivity's intent. */
    private static Intent signInThrough(LoginActivity login, int button, String number, String identity) {
        typeAndClick(login, button, number);
        // LoginActivity starts the sign-in screen for a result, so the intent is taken from the
        // for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        StandInSignInActivity screen = Robolectric.buildActivity(StandInSignInActivity.class, started.intent).setup().get();
        ((EditText) screen.findViewById(android.R.id.edit)).setText(identity);
        // button1 confirms the typed identity; the screen has to finish with its result set before
        // that result can be handed back.
        screen.findViewById(android.R.id.button1).performClick();
        assertTrue(screen.isFinishing());

        // Robolectric does not pass results between these activities on its own, so the screen's
        // code and data are delivered to LoginActivity by hand. idle() then lets the sign-in
        // finish and start MainActivity.
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
