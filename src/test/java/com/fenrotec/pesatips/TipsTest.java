package com.fenrotec.pesatips;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    private final PesaTipsMatches tips = new PesaTipsMatches();

    @Test
    public void listsTodayAndHistoryAndFollowsTheDocument() {
        put(day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"), tip("Chelsea", "2.00", "X", "", ""));
        put(day(0), "1", tip("VipToday", "1.80", "1", "", ""));
        put(day(1), "0", tip("Everton", "1.60", "2", "0", "1"));
        put(day(1), "2", tip("SingleOld", "3.00", "1", "1", "0"));
        put(day(2), "0", tip("Fulham", "1.70", "GG", "1", "0"));
        MainActivity a = start("user", null, null);

        List<View> rows = rows(a);
        assertEquals(2, rows.size());
        assertEquals("Arsenal\nvs\nArsenal FC", text(rows.get(0), R.id.match));
        assertEquals("2\n-\n0", text(rows.get(0), R.id.result));
        assertEquals(R.drawable.ic_baseline_check_24, icon(rows.get(0)));
        assertEquals("Pend", text(rows.get(1), R.id.result));

        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(0).view.performClick();
        rows = rows(a);
        assertEquals(day(1).substring(4, 10), text(rows.get(0), R.id.date));
        assertEquals("100%", text(rows.get(0), R.id.result));
        assertEquals("Everton\nvs\nEverton FC", text(rows.get(1), R.id.match));
        assertEquals(day(2).substring(4, 10), text(rows.get(2), R.id.date));
        assertEquals("0%", text(rows.get(2), R.id.result));
        assertEquals(R.drawable.ic_baseline_clear_24, icon(rows.get(3)));

        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(1).view.performClick();
        tips.getMatches().clear();
        put(day(0), "0", tip("Burnley", "1.40", "1", "", ""));
        save();
        rows = rows(a);
        assertEquals(1, rows.size());
        assertEquals("Burnley\nvs\nBurnley FC", text(rows.get(0), R.id.match));

        tips.getMatches().clear();
        save();
        rows(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_tips_tv).getVisibility());
    }

    @Test
    public void vipShowsTipsOnlyWhileTheSubscriptionRuns() {
        put(day(0), "1", tip("VipToday", "1.80", "1", "", ""));
        MainActivity a = start("user", null, "" + (System.currentTimeMillis() - 1000));
        a.findViewById(R.id.l_item_pro).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.not_sub_view).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.subscribe_weekly_btn_0).getVisibility());

        a = start("user", null, "" + (System.currentTimeMillis() + 86400000L));
        a.findViewById(R.id.l_item_pro).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.not_sub_view).getVisibility());
        assertEquals("VipToday\nvs\nVipToday FC", text(rows(a).get(0), R.id.match));
        assertTrue(((Map<?, ?>) MainActivity.readDataFromStorage(a, "pesatips.srl")).containsKey(day(0)));
    }

    @Test
    public void adminSwitchNeedsTheServerAndThePin() {
        MainActivity user = start("user", "1234", null);
        assertEquals(View.GONE, user.findViewById(R.id.nav_switch).getVisibility());

        MainActivity a = start("Admin", "1234", null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_switch).getVisibility());
        a.findViewById(R.id.nav_switch).performClick();
        fromServer();
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText pass = pin.findViewById(R.id.edittext_pass);
        pass.setText("9999");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        assertEquals("Wrong Access Pin", pass.getError().toString());
        assertEquals(View.GONE, a.findViewById(R.id.add_teams_btn).getVisibility());

        pass.setText("1234");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        assertTrue(a.admin);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_teams_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_teams_btn).getVisibility());
        assertEquals("Switch to User", ((TextView) a.findViewById(R.id.nav_switch_tv)).getText().toString());

        a.findViewById(R.id.nav_switch).performClick();
        assertFalse(a.admin);
        assertEquals(View.GONE, a.findViewById(R.id.save_teams_btn).getVisibility());
        assertEquals("Switch to Admin", ((TextView) a.findViewById(R.id.nav_switch_tv)).getText().toString());
    }

    @Test
    public void adminAddsATip() {
        MainActivity a = admin();
        assertFalse(addLeeds(a).isShowing());
        List<View> rows = rows(a);
        assertEquals("Leeds\nvs\nWolves", text(rows.get(0), R.id.match));
        assertEquals("GG", text(rows.get(0), R.id.pick));
        assertEquals("Modified but not saved", ((TextView) a.findViewById(R.id.tips_saved_status_title)).getText().toString());
    }

    @Test
    public void adminEditsAndRemovesATip() {
        put(day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"));
        MainActivity a = admin();
        rows(a).get(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText home = edit.findViewById(R.id.teama);
        assertEquals("Arsenal", home.getText().toString());
        assertEquals("2", ((EditText) edit.findViewById(R.id.scorea)).getText().toString());
        assertEquals("1", ((Spinner) edit.findViewById(R.id.tip_spinner)).getSelectedItem().toString());
        home.setText("Brentford");
        edit.findViewById(R.id.confirm_add).performClick();
        assertEquals("Brentford\nvs\nArsenal FC", text(rows(a).get(0), R.id.match));

        rows(a).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(0, rows(a).size());
    }

    @Test
    public void adminSavesToTheServer() {
        put(day(0), "0", tip("Arsenal", "1.50", "1", "2", "0"));
        put(day(3), "1", tip("VipOld", "2.10", "X", "1", "1"));
        new PrefManager(RuntimeEnvironment.getApplication()).setDataUploaded(false);
        MainActivity a = admin();
        addLeeds(a);
        a.findViewById(R.id.save_teams_btn).performClick();
        idle();
        put(day(0), "0", new PesaTipsMatch("18:30", "Leeds", "Wolves", "1.90", "GG", "", ""));
        assertTrue(ShadowToast.showedToast("Data Written Successfully"));
        assertEquals("Uploaded to server", ((TextView) a.findViewById(R.id.tips_saved_status_title)).getText().toString());
        assertTrue(new PrefManager(a).isDataUploaded());
        PesaTipsMatches back = doc().get().getResult().toObject(PesaTipsMatches.class);
        assertEquals(new Gson().toJsonTree(tips), new Gson().toJsonTree(back));
    }

    @Test
    public void drawerLinksOpenShareSocialAndWhatsApp() {
        FirebaseFirestore.getInstance().collection("PesaTipsContact").document("Whatsapp")
                .set(Map.of("Whatsapp", "+254711222333"));
        MainActivity a = start("user", null, null);
        a.findViewById(R.id.nav_share_app).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Join us and start winning!"));

        a.findViewById(R.id.nav_social).performClick();
        assertEquals("https://social.example/profile", shadowOf(a).getNextStartedActivity().getDataString());

        a.findViewById(R.id.nav_whatsapp).performClick();
        idle();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("https://wa.me/+254711222333/?text=Hello"));
    }

    @Test
    public void noNetworkOffersReloadAndCancel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = start("user", null, null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.reloading).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(failed, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.cancel_failed_view).performClick();
        assertTrue(a.isFinishing());
    }

    private static Dialog addLeeds(MainActivity a) {
        a.findViewById(R.id.add_teams_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((Spinner) add.findViewById(R.id.add_teams_spinner)).setSelection(1);
        ((Spinner) add.findViewById(R.id.tip_spinner)).setSelection(7);
        ((EditText) add.findViewById(R.id.teama)).setText("Leeds");
        ((EditText) add.findViewById(R.id.teamb)).setText("Wolves");
        ((EditText) add.findViewById(R.id.odds)).setText("1.90");
        ((EditText) add.findViewById(R.id.time)).setText("18:30");
        add.findViewById(R.id.confirm_add).performClick();
        return add;
    }

    private MainActivity admin() {
        MainActivity a = start("Admin", "1234", null);
        a.findViewById(R.id.nav_switch).performClick();
        fromServer();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edittext_pass)).setText("1234");
        pin.findViewById(R.id.pass_ok_btn).performClick();
        return a;
    }

    private static void fromServer() {
        Dialog connect = ShadowDialog.getLatestDialog();
        ((AlertDialog) connect).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private MainActivity start(String level, String pin, String endDate) {
        String uid = AppTestSupport.signIn("+254700111222", null).getUid();
        Map<String, Object> profile = new HashMap<>();
        profile.put("level", level);
        profile.put("phone", "+254700111222");
        if (pin != null) profile.put("pin", pin);
        if (endDate != null) profile.put("endDate", endDate);
        FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(uid).set(profile);
        if (!tips.getMatches().isEmpty()) save();
        MainActivity a = AppTestSupport.startMain("+254700111222", null).get();
        settle();
        return a;
    }

    private static void settle() {
        for (int i = 0; i < 50 && loading(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    private static boolean loading() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.cancel_pbar) != null) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static List<View> rows(MainActivity a) {
        idle();
        RecyclerView list = a.findViewById(R.id.tips_recycler_layout);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.match) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        return shadowOf(((TextView) row.findViewById(R.id.result)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static DocumentReference doc() {
        return FirebaseFirestore.getInstance().collection("PesaTips").document("PesaTips");
    }

    private void save() {
        doc().set(tips);
        idle();
    }

    private void put(String day, String category, PesaTipsMatch... add) {
        HashMap<String, ArrayList<PesaTipsMatch>> d = tips.getMatches().computeIfAbsent(day, k -> new HashMap<>());
        for (String c : new String[]{"0", "1", "2"}) d.putIfAbsent(c, new ArrayList<>());
        d.get(category).addAll(Arrays.asList(add));
    }

    private static PesaTipsMatch tip(String home, String odds, String pick, String homeScore, String awayScore) {
        return new PesaTipsMatch("15:00", home, home + " FC", odds, pick, homeScore, awayScore);
    }

    private static String day(int back) {
        return MainActivity.getFormatedDate(new Date(System.currentTimeMillis() - back * 86400000L).toString());
    }
}
