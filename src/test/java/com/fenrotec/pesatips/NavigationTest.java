/*
 * Drives the main screen under Robolectric to check bottom navigation and the notification
 * permission flow. Each test signs a user in through the shared support helpers and may write tip
 * data. It then opens the main activity through start, which first fixes whether the package
 * manager reports that a permission rationale should be shown. That flag picks the branch. When it
 * is true, a sweet-alert dialog appears and its buttons decide whether the permission is
 * requested. When it is false, the permission is requested straight away. Small helpers read the
 * last permission request and the match text of the listed rows.
 */
package com.fenrotec.pesatips;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.fenrotec.data.PesaTipsMatches;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.day;
import static com.fenrotec.pesatips.AppTestSupport.putTips;
import static com.fenrotec.pesatips.AppTestSupport.rows;
import static com.fenrotec.pesatips.AppTestSupport.settle;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.signInWithProfile;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.storedProfile;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static com.fenrotec.pesatips.AppTestSupport.tip;
import static com.fenrotec.pesatips.AppTestSupport.writeTips;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static final String PHONE = "+254711000222";

    /**
     * The rationale flag has to be set before startMain, because the tests expect the dialog or
     * the request to exist as soon as the activity is up.
     */
    private MainActivity start(boolean rationale) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale);
        return startMain(PHONE, null);
    }

    private static String[] requested(MainActivity activity) {
        // Returns null when the activity has made no permission request, which is how the tests
        // prove that nothing was asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        return request == null ? null : request.requestedPermissions;
    }

    /**
     * Joins the match text of every row with '|' so that one string can be searched for each home
     * team name.
     */
    private static String listed(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(activity)) {
            out.append(text(row, R.id.match)).append('|');
        }
        return out.toString();
    }

    @Test
    public void bottomNavigationSwitchesCategory() {
        // endDate is the current time plus one day in milliseconds (86,400,000), so the VIP
        // category in this test is expected to list its tip.
        signInWithProfile(PHONE, "user", Map.of("endDate", String.valueOf(System.currentTimeMillis() + 86_400_000L)));
        PesaTipsMatches tips = new PesaTipsMatches();
        String[] homes = {"Gor Mahia", "Arsenal", "Napoli"};
        // Puts one tip for today under each category key "0", "1" and "2", each with a distinct
        // home team, so the list shows which category is on screen.
        for (int i = 0; i < 3; i++) {
            putTips(tips, day(0), i + "", tip(homes[i], "1.80", "1", "", ""));
        }
        writeTips(tips);
        MainActivity activity = start(false);

        // The four arrays are read by the same index. Item i should give title names[i],
        // background colours[i], and a list holding only shown[i]. By the seeding above, VIP lists
        // key "1", Single Tip lists key "2" and Free lists key "0".
        int[] items = {R.id.l_item_pro, R.id.l_item_single, R.id.l_item_free};
        String[] names = {"VIP", "Single Tip", "Free"};
        int[] colours = {R.color.dark_blue, R.color.blue, R.color.green};
        String[] shown = {"Arsenal", "Napoli", "Gor Mahia"};
        View titleBar = activity.findViewById(R.id.title_bar);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(items[i]).performClick();
            settle();
            assertEquals("PesaTips - " + names[i], text(activity, R.id.toolbar_text));
            assertEquals(activity.getColor(colours[i]),
                    ((ColorDrawable) activity.findViewById(R.id.content_main).getBackground()).getColor());
            // The stake and profit columns of the title bar show only for VIP (i == 0) and are
            // gone for the other two categories.
            int columns = i == 0 ? View.VISIBLE : View.GONE;
            assertEquals(columns, titleBar.findViewById(R.id.stake).getVisibility());
            assertEquals(columns, titleBar.findViewById(R.id.profit).getVisibility());
            String list = listed(activity);
            for (String home : homes) {
                // Each home team must appear exactly when it is the one expected for this
                // category; the joined list is used as the failure message.
                assertEquals(list, home.equals(shown[i]), list.contains(home));
            }
        }
    }

    /**
     * findViewsWithText matches case-insensitively on contained text, so the views are then
     * filtered to exact matches. get(0) throws if no view carries exactly this text.
     */
    private static View withText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        return found.get(0);
    }

    @Test
    public void rationaleDialogEnableAsksForNotifications() {
        signIn(PHONE, null);
        MainActivity activity = start(true);

        // The rationale dialog must be showing before anything is requested; the request only
        // follows a press on its Enable button.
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
        signIn(PHONE, null);
        MainActivity activity = start(true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog, "No thanks").performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertNull(requested(activity));
    }

    @Test
    public void withoutRationaleAsksAtOnceAndStoresNoToken() {
        signIn(PHONE, null);
        MainActivity activity = start(false);

        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requested(activity));
        // With no grant, the profile's fcmKey is expected to hold the empty string rather than a
        // token.
        assertEquals("", storedProfile().get("fcmKey"));
    }

    @Test
    public void grantedPermissionStoresToken() {
        // Granting before start means no request is made, and the test expects the messaging token
        // to be written to the profile as fcmKey.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn(PHONE, null);
        MainActivity activity = start(false);

        assertNull(requested(activity));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertFalse(token.isEmpty());
        assertEquals(token, storedProfile().get("fcmKey"));
    }
}
