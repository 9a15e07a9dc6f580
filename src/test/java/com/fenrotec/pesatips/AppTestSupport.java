package com.fenrotec.pesatips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.LoginActivity;
import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a signed-in user with a profile, the stored tips, and the main screen started as the login starts it. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static FirebaseUser signIn(String phone, String email) {
        return FirebaseAuth.getInstance().signIn(phone, email);
    }

    /** Signs the phone in and stores its profile: the level, the phone and the other fields. */
    public static DocumentReference signInWithProfile(String phone, String level, Map<String, ?> otherFields) {
        signIn(phone, null);
        Map<String, Object> profile = new HashMap<>(otherFields);
        profile.put("level", level);
        profile.put("phone", phone);
        DocumentReference document = profileDocument();
        document.set(profile);
        idle();
        return document;
    }

    /** The signed-in user's profile document. */
    private static DocumentReference profileDocument() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(uid);
    }

    public static DocumentSnapshot storedProfile() {
        return profileDocument().get().getResult();
    }

    public static LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Starts MainActivity with the extras LoginActivity gives it, and waits until it has loaded the tips. */
    public static MainActivity startMain(String phone, String email) {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("phone", phone).putExtra("email", email));
    }

    /** Starts MainActivity with the intent, and waits until it has loaded the tips. */
    public static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the loading dialog shows, then lets 200 ms pass on the main looper. */
    public static void settle() {
        for (int i = 0; i < 50 && loading(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static boolean loading() {
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.cancel_pbar) != null) return true;
        }
        return false;
    }

    /** The date key of the day the given number of days back, as MainActivity keys the tips. */
    public static String day(int daysBack) {
        return MainActivity.getFormatedDate(new Date(System.currentTimeMillis() - daysBack * 86400000L).toString());
    }

    public static PesaTipsMatch tip(String home, String odds, String pick, String homeScore, String awayScore) {
        return new PesaTipsMatch("15:00", home, home + " FC", odds, pick, homeScore, awayScore);
    }

    /** Adds the matches to the category of the day, giving the day all three categories. */
    public static void putTips(PesaTipsMatches tips, String day, String category, PesaTipsMatch... matches) {
        HashMap<String, ArrayList<PesaTipsMatch>> categories = tips.getMatches().computeIfAbsent(day, k -> new HashMap<>());
        for (String c : new String[]{"0", "1", "2"}) categories.putIfAbsent(c, new ArrayList<>());
        categories.get(category).addAll(Arrays.asList(matches));
    }

    private static DocumentReference tipsDocument() {
        return FirebaseFirestore.getInstance().collection("PesaTips").document("PesaTips");
    }

    public static void writeTips(PesaTipsMatches tips) {
        tipsDocument().set(tips);
        settle();
    }

    public static PesaTipsMatches storedTips() {
        return tipsDocument().get().getResult().toObject(PesaTipsMatches.class);
    }

    /** The document the app reads its WhatsApp and payment contact from. */
    public static DocumentReference contactDocument() {
        return FirebaseFirestore.getInstance().collection("PesaTipsContact").document("Whatsapp");
    }

    /** Lays the tips list out, 480 pixels wide and the given height, and returns it. */
    public static RecyclerView layOutList(MainActivity activity, int height) {
        RecyclerView list = activity.findViewById(R.id.tips_recycler_layout);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    /** Lays the tips list out and returns its rows that show a match. */
    public static List<View> rows(MainActivity activity) {
        settle();
        RecyclerView list = layOutList(activity, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.match) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Opens the VIP category and returns the view that offers a subscription. */
    public static View openVip(MainActivity activity) {
        activity.findViewById(R.id.l_item_pro).performClick();
        idle();
        return activity.findViewById(R.id.not_sub_view);
    }

    /** Clicks the view and returns the dialog shown last. */
    public static Dialog openDialog(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
