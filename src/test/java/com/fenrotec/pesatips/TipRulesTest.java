package com.fenrotec.pesatips;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static com.fenrotec.pesatips.PesaTipsAdapter.getResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipRulesTest {
    private final PesaTipsMatches tips = new PesaTipsMatches();

    @Test
    public void getResultJudgesEachPick() {
        assertTrue(getResult("1", 2, 1) && !getResult("1", 1, 1));
        assertTrue(getResult("X", 1, 1) && !getResult("X", 2, 1));
        assertTrue(getResult("2", 0, 1) && !getResult("2", 1, 1));
        assertTrue(getResult("1X", 1, 1) && getResult("1X", 2, 0) && !getResult("1X", 0, 1));
        assertTrue(getResult("X2", 1, 1) && getResult("X2", 0, 2) && !getResult("X2", 1, 0));
        assertTrue(getResult("12", 1, 0) && getResult("12", 0, 1) && !getResult("12", 2, 2));
        assertTrue(getResult("GG", 1, 1) && !getResult("GG", 2, 0));
        assertTrue(getResult("NG", 0, 0) && !getResult("NG", 1, 0));
        assertTrue(getResult("+1.5", 1, 1) && !getResult("+1.5", 1, 0));
        assertTrue(getResult("+2.5", 2, 1) && !getResult("+2.5", 1, 1));
        assertTrue(getResult("+3.5", 2, 2) && !getResult("+3.5", 2, 1));
        assertTrue(getResult("-1.5", 1, 0) && !getResult("-1.5", 1, 1));
        assertTrue(getResult("-2.5", 1, 1) && !getResult("-2.5", 2, 1));
        assertTrue(getResult("-3.5", 2, 1) && !getResult("-3.5", 2, 2));
        assertFalse(getResult("Tip", 0, 0));
    }

    @Test
    public void getFixedTipFitsTheScore() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals("1", a.getFixedTip("X", 1.5, 2, 0));
        assertEquals("2", a.getFixedTip("1", 1.9, 0, 1));
        assertEquals("+3.5", a.getFixedTip("1", 2.5, 1, 3));
        assertEquals("+2.5", a.getFixedTip("2", 3.0, 2, 1));
        assertEquals("+1.5", a.getFixedTip("2", 2.0, 2, 0));
        assertEquals("X2", a.getFixedTip("X2", 2.4, 1, 0));
        assertEquals("1", a.getFixedTip("1", 1.5, 0, 0));
    }

    @Test
    public void vipHistoryShowsProfitAndWinShareOfEachDay() {
        put(day(1), "1", tip("Won", "2.50", "1", "2", "0"), tip("Lost", "1.50", "1", "0", "0"),
                tip("Fixed", "1.50", "X", "2", "0"), tip("Pending", "1.80", "1", "", ""));
        MainActivity a = start();
        a.findViewById(R.id.l_item_pro).performClick();
        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(0).view.performClick();
        List<View> rows = rows(a);
        assertEquals("66%", text(rows.get(0), R.id.result));
        assertEquals("+100", text(rows.get(0), R.id.profit));
        assertEquals("+150", text(rows.get(1), R.id.profit));
        assertEquals("-100", text(rows.get(2), R.id.profit));
        assertEquals("1", text(rows.get(3), R.id.pick));
        assertEquals("+50", text(rows.get(3), R.id.profit));
        assertEquals("-", text(rows.get(4), R.id.profit));
        assertEquals("0%", text(rows.get(5), R.id.result));
        assertEquals("+0", text(rows.get(5), R.id.profit));
    }

    @Test
    public void addTipChecksEachFieldInOrder() {
        MainActivity a = start();
        a.admin = true;
        a.findViewById(R.id.add_teams_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("Choose a valid date to continue", refusal(add));
        ((Spinner) add.findViewById(R.id.add_teams_spinner)).setSelection(1);
        type(add, R.id.teama, "Le");
        assertEquals("Enter a valid Home Team Name", refusal(add));
        type(add, R.id.teama, "Leeds");
        type(add, R.id.teamb, "Wo");
        assertEquals("Enter a valid Away Team Name", refusal(add));
        type(add, R.id.teamb, "Wolves");
        type(add, R.id.odds, "1,9");
        assertEquals("Enter valid home win odds", refusal(add));
        type(add, R.id.odds, "1.9");
        assertEquals("Pick a valid match Tip", refusal(add));
        ((Spinner) add.findViewById(R.id.tip_spinner)).setSelection(1);
        type(add, R.id.time, "1830");
        assertEquals("Enter valid kick off time", refusal(add));
        type(add, R.id.time, "18:3o");
        assertEquals("Enter valid kick off time", refusal(add));
        type(add, R.id.time, "18:30");
        type(add, R.id.scorea, "2");
        assertEquals("Enter valid away team score", refusal(add));
        type(add, R.id.scorea, "");
        type(add, R.id.scoreb, "1");
        assertEquals("Enter valid home team score", refusal(add));
        assertTrue(add.isShowing());
    }

    @Test
    public void saveKeepsOnlyTheLast30Days() {
        put(day(0), "0", tip("Today", "1.50", "1", "", ""));
        put(day(30), "0", tip("Oldest", "1.50", "1", "1", "0"));
        put(day(31), "0", tip("TooOld", "1.50", "1", "1", "0"));
        MainActivity a = start();
        a.admin = true;
        a.findViewById(R.id.save_teams_btn).performClick();
        idle();
        PesaTipsMatches back = doc().get().getResult().toObject(PesaTipsMatches.class);
        assertEquals(new HashSet<>(Arrays.asList(day(0), day(30))), back.getMatches().keySet());
    }

    private static String refusal(Dialog add) {
        add.findViewById(R.id.confirm_add).performClick();
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private MainActivity start() {
        String uid = AppTestSupport.signIn("+254700111333", null).getUid();
        FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(uid)
                .set(Map.of("level", "Admin", "phone", "+254700111333"));
        doc().set(tips);
        MainActivity a = AppTestSupport.startMain("+254700111333", null).get();
        for (int i = 0; i < 50 && loading(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        return a;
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

    private static DocumentReference doc() {
        return FirebaseFirestore.getInstance().collection("PesaTips").document("PesaTips");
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
