/*
 * Checks how the main activity treats the signed-in user's profile. A returning user who arrives
 * by way of the login activity keeps the phone and sign-up date, while the last-visit date moves
 * forward. With no signed-in user, the activity redirects to login and finishes itself. Sign out
 * asks for confirmation first, then signs the user out of Firebase and closes the screen.
 */
package com.fenrotec.pesatips;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenrotec.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.idle;
import static com.fenrotec.pesatips.AppTestSupport.openDialog;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.signInWithProfile;
import static com.fenrotec.pesatips.AppTestSupport.startLogin;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.storedProfile;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void returningUserKeepsProfileAndGetsNewVisitDate() {
        // Both dates start at 1000 ms, so the test can tell a kept sign-up date apart from a
        // refreshed visit date.
        signInWithProfile("+254712345678", "user", Map.of("signUpDate", 1000L, "lastVisitDate", 1000L));
        // Starts the login activity first and passes the intent it launches to the main activity,
        // following the path a real user takes from login.
        MainActivity main = startMain(shadowOf(startLogin()).getNextStartedActivity());

        assertEquals("+254712345678", text(main, R.id.user_phone_number));
        DocumentSnapshot profile = storedProfile();
        assertEquals("+254712345678", profile.get("phone"));
        assertEquals(1000L, profile.get("signUpDate"));
        assertTrue((Long) profile.get("lastVisitDate") > 1000L);
    }

    @Test
    public void noUserIsSentToLogin() {
        // setup() runs the full lifecycle with nobody signed in, which is what triggers the
        // redirect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void signOutAsksThenSignsOutAndCloses() {
        signIn("+254712345678", null);
        MainActivity main = startMain("+254712345678", "");
        AlertDialog dialog = (AlertDialog) openDialog(main.findViewById(R.id.nav_log));
        assertEquals("Do you really want to Sign Out?", text(dialog, android.R.id.message));

        // The positive button confirms the sign out; idle() lets the queued work run before the
        // test checks that the user is gone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }
}
