package com.fenrotec.pesatips;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenrotec.LoginActivity;
import com.fenrotec.data.PesaTipsUser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenrotec.pesatips.AppTestSupport.idle;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void returningUserKeepsProfileAndGetsNewVisitDate() {
        FirebaseUser user = signIn("+254712345678", null);
        PesaTipsUser stored = new PesaTipsUser();
        stored.setLevel("user");
        stored.setPhone("+254712345678");
        stored.setSignUpDate(1000L);
        stored.setLastVisitDate(1000L);
        FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(user.getUid()).set(stored);
        idle();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        assertEquals("+254712345678", ((TextView) main.findViewById(R.id.user_phone_number)).getText().toString());
        DocumentSnapshot profile = read(user.getUid());
        assertEquals("+254712345678", profile.get("phone"));
        assertEquals(1000L, profile.get("signUpDate"));
        assertTrue((Long) profile.get("lastVisitDate") > 1000L);
    }

    @Test
    public void noUserIsSentToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void signOutAsksThenSignsOutAndCloses() {
        signIn("+254712345678", null);
        MainActivity main = startMain("+254712345678", "").get();
        main.findViewById(R.id.nav_log).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to Sign Out?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }

    private static DocumentSnapshot read(String uid) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(uid).get()
                .addOnSuccessListener(s -> snapshot[0] = s);
        idle();
        return snapshot[0];
    }
}
