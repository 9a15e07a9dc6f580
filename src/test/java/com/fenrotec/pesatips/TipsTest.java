/*
 * Covers the main screen as users and admins see it, with tips seeded in the shared field and
 * written before the activity starts. start signs in a profile with a level, an optional pin and
 * an optional subscription end date, writes any seeded tips and opens the main activity. admin
 * goes further and switches into admin mode through the server confirmation dialog and the pin
 * dialog. The tests then read list rows, dialogs, toasts, started intents and the stored tips
 * document. From these they check listing, subscription gating, the admin switch, adding, editing,
 * saving, drawer links and the no-network dialog.
 */
package com.fenrotec.pesatips;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.contactDocument;
import static com.fenrotec.pesatips.AppTestSupport.day;
import static com.fenrotec.pesatips.AppTestSupport.layOutList;
import static com.fenrotec.pesatips.AppTestSupport.openDialog;
import static com.fenrotec.pesatips.AppTestSupport.openVip;
import static com.fenrotec.pesatips.AppTestSupport.putTips;
import static com.fenrotec.pesatips.AppTestSupport.rows;
import static com.fenrotec.pesatips.AppTestSupport.settle;
import static com.fenrotec.pesatips.AppTestSupport.signInWithProfile;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static com.fenrotec.pesatips.AppTestSupport.tip;
import static com.fenrotec.pesatips.AppTestSupport.storedTips;
import static com.fenrotec.pesatips.AppTestSupport.type;
import static com.fenrotec.pesatips.AppTestSupport.writeTips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * Changed during a test and rewritten with writeTips to push new data to an activity that is
     * already running.
     */
    private final PesaTipsMatches tips = new PesaTipsMatches();

    @Test
    public void listsTodayAndHistoryAndFollowsTheDocument() {
        // Key "0" holds the free tips: two for today and one on each of the two days before. Keys
        // "1" and "2" hold tips that must stay off the free lists.
        putTips(tips, day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"), tip("Chelsea", "2.00", "X", "", ""));
        putTips(tips, day(0), "1", tip("VipToday", "1.80", "1", "", ""));
        putTips(tips, day(1), "0", tip("Everton", "1.60", "2", "0", "1"));
        putTips(tips, day(1), "2", tip("SingleOld", "3.00", "1", "1", "0"));
        putTips(tips, day(2), "0", tip("Fulham", "1.70", "GG", "1", "0"));
        MainActivity a = start("user", null, null);

        List<View> rows = rows(a);
        // Only today's two free tips are listed; other categories and other days stay out.
        assertEquals(2, rows.size());
        // Match text puts home, "vs" and away on three lines; for data built by tip, the away name
        // reads as the home name followed by " FC".
        assertEquals("Arsenal\nvs\nArsenal FC", text(rows.get(0), R.id.match));
        // A finished tip shows its score over three lines and a check icon.
        assertEquals("2\n-\n0", text(rows.get(0), R.id.result));
        assertEquals(R.drawable.ic_baseline_check_24, icon(rows.get(0)));
        // A tip with no score shows "Pend" instead.
        assertEquals("Pend", text(rows.get(1), R.id.result));

        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(0).view.performClick();
        // Tab 0 is history. Each day starts with a header row holding the date (characters 4 to 10
        // of the day key) and the share of won tips, followed by that day's tips.
        rows = rows(a);
        assertEquals(day(1).substring(4, 10), text(rows.get(0), R.id.date));
        assertEquals("100%", text(rows.get(0), R.id.result));
        assertEquals("Everton\nvs\nEverton FC", text(rows.get(1), R.id.match));
        assertEquals(day(2).substring(4, 10), text(rows.get(2), R.id.date));
        // Day 2's only tip is GG after a 1-0 result, so it lost; the header shows 0% and the tip
        // row gets a cross icon.
        assertEquals("0%", text(rows.get(2), R.id.result));
        assertEquals(R.drawable.ic_baseline_clear_24, icon(rows.get(3)));

        // A tab change while the list scrolls: the list is told of the change at once.
        RecyclerView list = layOutList(a, 300);
        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(1).view.performClick();
        // Scrolling far past the end leaves the list in motion while the document is rewritten.
        list.scrollBy(0, 2000);
        // Clearing and rewriting the shared tips replaces the stored document, and the running
        // activity shows the new data without a restart.
        tips.getMatches().clear();
        putTips(tips, day(0), "0", tip("Burnley", "1.40", "1", "", ""));
        writeTips(tips);
        rows = rows(a);
        assertEquals(1, rows.size());
        assertEquals("Burnley\nvs\nBurnley FC", text(rows.get(0), R.id.match));

        // Writing an empty document brings up the no-tips message.
        tips.getMatches().clear();
        writeTips(tips);
        rows(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_tips_tv).getVisibility());
    }

    @Test
    public void vipShowsTipsOnlyWhileTheSubscriptionRuns() {
        putTips(tips, day(0), "1", tip("VipToday", "1.80", "1", "", ""));
        // An endDate one second in the past counts as an expired subscription.
        MainActivity a = start("user", null, "" + (System.currentTimeMillis() - 1000));
        // The view returned by openVip is visible for an expired subscription, along with a
        // subscribe button, and gone for an active one.
        assertEquals(View.VISIBLE, openVip(a).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.subscribe_weekly_btn_0).getVisibility());

        a = start("user", null, "" + (System.currentTimeMillis() + 86400000L));
        assertEquals(View.GONE, openVip(a).getVisibility());
        assertEquals("VipToday\nvs\nVipToday FC", text(rows(a).get(0), R.id.match));
        // With an active subscription the tips map is also read back from local storage in
        // pesatips.srl, keyed by day.
        assertTrue(((Map<?, ?>) MainActivity.readDataFromStorage(a, "pesatips.srl")).containsKey(day(0)));
    }

    @Test
    public void adminSwitchNeedsTheServerAndThePin() {
        // A user-level profile does not get the admin switch, even when it has a pin.
        MainActivity user = start("user", "1234", null);
        assertEquals(View.GONE, user.findViewById(R.id.nav_switch).getVisibility());

        MainActivity a = start("Admin", "1234", null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_switch).getVisibility());
        a.findViewById(R.id.nav_switch).performClick();
        // The switch first asks for server confirmation; fromServer accepts it, and only then does
        // the pin dialog appear.
        fromServer();
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText pass = pin.findViewById(R.id.edittext_pass);
        pass.setText("9999");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        // A wrong pin sets an error on the field and leaves the admin controls hidden; the same
        // dialog is then used again with the right pin.
        assertEquals("Wrong Access Pin", pass.getError().toString());
        assertEquals(View.GONE, a.findViewById(R.id.add_teams_btn).getVisibility());

        pass.setText("1234");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        assertTrue(a.admin);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_teams_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_teams_btn).getVisibility());
        assertEquals("Switch to User", text(a, R.id.nav_switch_tv));

        // Clicking the switch while in admin mode turns admin off at once, with no dialog.
        a.findViewById(R.id.nav_switch).performClick();
        assertFalse(a.admin);
        assertEquals(View.GONE, a.findViewById(R.id.save_teams_btn).getVisibility());
        assertEquals("Switch to Admin", text(a, R.id.nav_switch_tv));
    }

    @Test
    public void adminAddsATip() {
        MainActivity a = admin();
        // The add dialog closes on valid input, and the new tip is listed first with an unsaved
        // status.
        assertFalse(addLeeds(a).isShowing());
        List<View> rows = rows(a);
        assertEquals("Leeds\nvs\nWolves", text(rows.get(0), R.id.match));
        // Tip spinner position 7, chosen in addLeeds, gives the GG pick.
        assertEquals("GG", text(rows.get(0), R.id.pick));
        assertEquals("Modified but not saved", text(a, R.id.tips_saved_status_title));
    }

    @Test
    public void adminEditsAndRemovesATip() {
        putTips(tips, day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"));
        MainActivity a = admin();
        // Clicking a row opens the edit dialog filled in from that tip.
        Dialog edit = openDialog(rows(a).get(0));
        EditText home = edit.findViewById(R.id.teama);
        assertEquals("Arsenal", home.getText().toString());
        assertEquals("2", text(edit, R.id.scorea));
        assertEquals("1", ((Spinner) edit.findViewById(R.id.tip_spinner)).getSelectedItem().toString());
        home.setText("Brentford");
        edit.findViewById(R.id.confirm_add).performClick();
        // Confirming changes only the edited home name; the away team stays the same.
        assertEquals("Brentford\nvs\nArsenal FC", text(rows(a).get(0), R.id.match));

        // The cancel button of the edit dialog removes the tip, which leaves the list empty.
        openDialog(rows(a).get(0)).findViewById(R.id.cancel).performClick();
        assertEquals(0, rows(a).size());
    }

    @Test
    public void adminSavesToTheServer() {
        putTips(tips, day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"));
        // Under VIP key "1" on day 3 there are two tips: a draw pick that won 1-1 and an away pick
        // that lost 3-0.
        putTips(tips, day(3), "1", tip("VipOld", "2.10", "X", "1", "1"), tip("VipLost", "2.10", "2", "3", "0"));
        // The upload flag starts cleared, so the test can see the save set it.
        new PrefManager(RuntimeEnvironment.getApplication()).setDataUploaded(false);
        MainActivity a = admin();
        addLeeds(a);
        // VIP history of a day not subscribed leaves the stored picks as they are.
        openVip(a);
        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(0).view.performClick();
        // rows binds the history rows, so any change they make to the picks would reach the data
        // before the save.
        rows(a);
        a.findViewById(R.id.save_teams_btn).performClick();
        settle();
        // The expected document is the seeded tips plus the added tip under today's key "0" with
        // empty scores. Comparing whole JSON trees also proves that the day 3 picks are unchanged.
        putTips(tips, day(0), "0", new PesaTipsMatch("18:30", "Leeds", "Wolves", "1.90", "GG", "", ""));
        assertTrue(ShadowToast.showedToast("Data Written Successfully"));
        assertEquals("Uploaded to server", text(a, R.id.tips_saved_status_title));
        assertTrue(new PrefManager(a).isDataUploaded());
        PesaTipsMatches back = storedTips();
        assertEquals(new Gson().toJsonTree(tips), new Gson().toJsonTree(back));
    }

    @Test
    public void drawerLinksOpenShareSocialAndWhatsApp() {
        // Seeds the contact document with the phone number that the chat link reads.
        contactDocument().set(Map.of("Whatsapp", "+254711222333"));
        MainActivity a = start("user", null, null);
        a.findViewById(R.id.nav_share_app).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Join us and start winning!"));

        a.findViewById(R.id.nav_social).performClick();
        assertEquals("https://social.example/profile", shadowOf(a).getNextStartedActivity().getDataString());

        a.findViewById(R.id.nav_whatsapp).performClick();
        // settle lets the contact lookup finish before the intent is started.
        settle();
        // The link is built from the stored number, followed by a greeting text.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("https://wa.me/+254711222333/?text=Hello"));
    }

    @Test
    public void noNetworkOffersReloadAndCancel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity report no connection as it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = start("user", null, null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // Pressing reload while there is still no network builds a new failure dialog rather than
        // reusing the old one.
        failed.findViewById(R.id.reloading).performClick();
        settle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(failed, again);
        assertTrue(again.isShowing());
        // Cancel on the failure dialog finishes the activity.
        again.findViewById(R.id.cancel_failed_view).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Fills every field the add dialog checks, using spinner position 1 for the date and 7 for the
     * tip, and leaves both scores empty. It returns the dialog so callers can see whether it
     * closed.
     */
    private static Dialog addLeeds(MainActivity a) {
        Dialog add = openDialog(a.findViewById(R.id.add_teams_btn));
        ((Spinner) add.findViewById(R.id.add_teams_spinner)).setSelection(1);
        ((Spinner) add.findViewById(R.id.tip_spinner)).setSelection(7);
        type(add, R.id.teama, "Leeds");
        type(add, R.id.teamb, "Wolves");
        type(add, R.id.odds, "1.90");
        type(add, R.id.time, "18:30");
        add.findViewById(R.id.confirm_add).performClick();
        return add;
    }

    /**
     * Signs in at Admin level with pin 1234 and goes through the switch, the server confirmation
     * and the pin dialog, so the returned activity is in admin mode.
     */
    private MainActivity admin() {
        MainActivity a = start("Admin", "1234", null);
        a.findViewById(R.id.nav_switch).performClick();
        fromServer();
        Dialog pin = ShadowDialog.getLatestDialog();
        type(pin, R.id.edittext_pass, "1234");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        return a;
    }

    /**
     * Accepts the newest dialog with its positive button; that dialog must be an AlertDialog, or
     * the cast throws.
     */
    private static void fromServer() {
        Dialog connect = ShadowDialog.getLatestDialog();
        ((AlertDialog) connect).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private MainActivity start(String level, String pin, String endDate) {
        Map<String, String> profile = new HashMap<>();
        if (pin != null) profile.put("pin", pin);
        if (endDate != null) profile.put("endDate", endDate);
        signInWithProfile("+254700111222", level, profile);
        // Tips are written only when the field holds some.
        if (!tips.getMatches().isEmpty()) writeTips(tips);
        return startMain("+254700111222", null);
    }

    private static int icon(View row) {
        // Index 2 of the compound drawables is the right-hand icon; its resource id tells a check
        // from a cross.
        return shadowOf(((TextView) row.findViewById(R.id.result)).getCompoundDrawables()[2]).getCreatedFromResId();
    }
}
