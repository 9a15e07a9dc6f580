package com.fenrotec.pesatips;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static final String PHONE = "+254711000222";

    private DocumentReference profile() {
        String uid = AppTestSupport.signIn(PHONE, null).getUid();
        return FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(uid);
    }

    private MainActivity start(boolean rationale) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("phone", PHONE).putExtra("email", (String) null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String[] requested(MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        return request == null ? null : request.requestedPermissions;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String listed(MainActivity activity) {
        View list = activity.findViewById(R.id.tips_recycler_layout);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collectTexts(list, out);
        return out.toString();
    }

    @Test
    public void bottomNavigationSwitchesCategory() {
        Map<String, Object> user = new HashMap<>();
        user.put("level", "user");
        user.put("phone", PHONE);
        user.put("endDate", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        profile().set(user);
        HashMap<String, ArrayList<PesaTipsMatch>> today = new HashMap<>();
        String[] homes = {"Gor Mahia", "Arsenal", "Napoli"};
        for (int i = 0; i < 3; i++) {
            today.put(i + "", new ArrayList<>(Arrays.asList(new PesaTipsMatch("15:00", homes[i], "Rivals " + i, "1.80", "1", "", ""))));
        }
        PesaTipsMatches tips = new PesaTipsMatches();
        tips.getMatches().put(MainActivity.getFormatedDate(Calendar.getInstance().getTime().toString()), today);
        FirebaseFirestore.getInstance().collection("PesaTips").document("PesaTips").set(tips);
        MainActivity activity = start(false);

        int[] items = {R.id.l_item_pro, R.id.l_item_single, R.id.l_item_free};
        String[] names = {"VIP", "Single Tip", "Free"};
        int[] colours = {R.color.dark_blue, R.color.blue, R.color.green};
        String[] shown = {"Arsenal", "Napoli", "Gor Mahia"};
        View titleBar = activity.findViewById(R.id.title_bar);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(items[i]).performClick();
            settle();
            assertEquals("PesaTips - " + names[i], ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());
            assertEquals(activity.getColor(colours[i]),
                    ((ColorDrawable) activity.findViewById(R.id.content_main).getBackground()).getColor());
            int columns = i == 0 ? View.VISIBLE : View.GONE;
            assertEquals(columns, titleBar.findViewById(R.id.stake).getVisibility());
            assertEquals(columns, titleBar.findViewById(R.id.profit).getVisibility());
            String list = listed(activity);
            for (String home : homes) {
                assertEquals(list, home.equals(shown[i]), list.contains(home));
            }
        }
    }

    private static View withText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        return found.get(0);
    }

    @Test
    public void rationaleDialogEnableAsksForNotifications() {
        profile();
        MainActivity activity = start(true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        assertNull(requested(activity));
        withText(dialog, "Enable").performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requested(activity));
    }

    @Test
    public void rationaleNoThanksClosesWithoutAsking() {
        profile();
        MainActivity activity = start(true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog, "No thanks").performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertNull(requested(activity));
    }

    @Test
    public void withoutRationaleAsksAtOnceAndStoresNoToken() {
        DocumentReference profile = profile();
        MainActivity activity = start(false);

        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requested(activity));
        assertEquals("", profile.get().getResult().get("fcmKey"));
    }

    @Test
    public void grantedPermissionStoresToken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DocumentReference profile = profile();
        MainActivity activity = start(false);

        assertNull(requested(activity));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertFalse(token.isEmpty());
        assertEquals(token, profile.get().getResult().get("fcmKey"));
    }
}
