/*
 * Checks the rules behind tip results and admin editing. getResult is called directly for each
 * pick with the home and away goals. getFixedTip runs on an activity that is built but never
 * created. The remaining tests seed tips in the shared field with putTips, then write them for an
 * admin profile in start and open the main screen. From there they check the VIP history rows, the
 * order in which the add-tip dialog refuses its fields, and which days a save keeps.
 */
package com.fenrotec.pesatips;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.fenrotec.data.PesaTipsMatches;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.day;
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
import static com.fenrotec.pesatips.PesaTipsAdapter.getResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TipRulesTest {
    /**
     * Each test fills this field before calling start, which writes it; tips added after the
     * activity opens are not stored by start.
     */
    private final PesaTipsMatches tips = new PesaTipsMatches();

    @Test
    public void getResultJudgesEachPick() {
        // The arguments are the pick, then the home goals, then the away goals. Pick "1" wins only
        // on a home lead, so 2-1 wins and 1-1 does not.
        assertTrue(getResult("1", 2, 1) && !getResult("1", 1, 1));
        assertTrue(getResult("X", 1, 1) && !getResult("X", 2, 1));
        assertTrue(getResult("2", 0, 1) && !getResult("2", 1, 1));
        // Double-chance picks win on either of their two outcomes: 1X wins on 1-1 and 2-0 but
        // loses on 0-1.
        assertTrue(getResult("1X", 1, 1) && getResult("1X", 2, 0) && !getResult("1X", 0, 1));
        assertTrue(getResult("X2", 1, 1) && getResult("X2", 0, 2) && !getResult("X2", 1, 0));
        assertTrue(getResult("12", 1, 0) && getResult("12", 0, 1) && !getResult("12", 2, 2));
        assertTrue(getResult("GG", 1, 1) && !getResult("GG", 2, 0));
        assertTrue(getResult("NG", 0, 0) && !getResult("NG", 1, 0));
        // Over lines count total goals. +1.5 needs two goals, so 1-1 passes and 1-0 fails, and
        // +3.5 needs four.
        assertTrue(getResult("+1.5", 1, 1) && !getResult("+1.5", 1, 0));
        assertTrue(getResult("+2.5", 2, 1) && !getResult("+2.5", 1, 1));
        assertTrue(getResult("+3.5", 2, 2) && !getResult("+3.5", 2, 1));
        // Under lines pass below the line: -2.5 passes at 1-1 (two goals) and fails at 2-1
        // (three).
        assertTrue(getResult("-1.5", 1, 0) && !getResult("-1.5", 1, 1));
        assertTrue(getResult("-2.5", 1, 1) && !getResult("-2.5", 2, 1));
        assertTrue(getResult("-3.5", 2, 1) && !getResult("-3.5", 2, 2));
        // A pick that is not a known tip, such as "Tip", is judged lost here.
        assertFalse(getResult("Tip", 0, 0));
    }

    @Test
    public void getFixedTipFitsTheScore() {
        // getFixedTip needs no lifecycle, so the activity is only constructed.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        // The expected pick depends on the original pick, the odds and the score together. For
        // example, a home pick at odds 2.5 after a 1-3 result becomes +3.5, matching the four
        // goals scored.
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
        // Under VIP key "1" on day 1 there are four tips: a 2.50 home win, a 1.50 home loss, a
        // draw pick at 1.50 that ended 2-0, and one with no score yet.
        putTips(tips, day(1), "1", tip("Won", "2.50", "1", "2", "0"), tip("Lost", "1.50", "1", "0", "0"),
                tip("Fixed", "1.50", "X", "2", "0"), tip("Pending", "1.80", "1", "", ""));
        MainActivity a = start();
        openVip(a);
        ((TabLayout) a.findViewById(R.id.top_tabs)).getTabAt(0).view.performClick();
        List<View> rows = rows(a);
        // Row 0 is the day header. Two of the three finished tips count as won once the draw pick
        // becomes "1", which shows as 66% and is not rounded up. Profit on stakes of 100 is +150 +
        // 50 - 100 = +100.
        assertEquals("66%", text(rows.get(0), R.id.result));
        assertEquals("+100", text(rows.get(0), R.id.profit));
        assertEquals("+150", text(rows.get(1), R.id.profit));
        assertEquals("-100", text(rows.get(2), R.id.profit));
        assertEquals("1", text(rows.get(3), R.id.pick));
        assertEquals("+50", text(rows.get(3), R.id.profit));
        // The tip with no score shows "-" for profit and takes no part in the day's totals.
        assertEquals("-", text(rows.get(4), R.id.profit));
        // The row after the four tips reads 0% and +0, since nothing seeded for it has a result.
        assertEquals("0%", text(rows.get(5), R.id.result));
        assertEquals("+0", text(rows.get(5), R.id.profit));
    }

    @Test
    public void addTipChecksEachFieldInOrder() {
        MainActivity a = start();
        // Setting admin directly skips the pin dialog, so the add button opens its dialog.
        a.admin = true;
        Dialog add = openDialog(a.findViewById(R.id.add_teams_btn));
        // Fields are corrected one at a time, so each message shows that every earlier check has
        // passed.
        assertEquals("Choose a valid date to continue", refusal(add));
        ((Spinner) add.findViewById(R.id.add_teams_spinner)).setSelection(1);
        // A two-letter team name is refused, while a five-letter one is accepted.
        type(add, R.id.teama, "Le");
        assertEquals("Enter a valid Home Team Name", refusal(add));
        type(add, R.id.teama, "Leeds");
        type(add, R.id.teamb, "Wo");
        assertEquals("Enter a valid Away Team Name", refusal(add));
        type(add, R.id.teamb, "Wolves");
        // A comma decimal separator is refused, while a dot is accepted.
        type(add, R.id.odds, "1,9");
        assertEquals("Enter valid home win odds", refusal(add));
        type(add, R.id.odds, "1.9");
        assertEquals("Pick a valid match Tip", refusal(add));
        ((Spinner) add.findViewById(R.id.tip_spinner)).setSelection(1);
        // Kick-off time needs a colon and digits: "1830" and a time with a letter o in place of a
        // zero both fail.
        type(add, R.id.time, "1830");
        assertEquals("Enter valid kick off time", refusal(add));
        type(add, R.id.time, "18:3o");
        assertEquals("Enter valid kick off time", refusal(add));
        type(add, R.id.time, "18:30");
        // A home score without an away score reports the away score as missing, and the reverse;
        // leaving both empty passes, as the add tests show.
        type(add, R.id.scorea, "2");
        assertEquals("Enter valid away team score", refusal(add));
        type(add, R.id.scorea, "");
        type(add, R.id.scoreb, "1");
        assertEquals("Enter valid home team score", refusal(add));
        // The add dialog stays open after every refusal.
        assertTrue(add.isShowing());
    }

    @Test
    public void saveKeepsOnlyTheLast30Days() {
        putTips(tips, day(0), "0", tip("Today", "1.50", "1", "", ""));
        // The test expects day 30 to be kept and day 31 to be dropped, so the cut-off includes the
        // thirtieth day.
        putTips(tips, day(30), "0", tip("Oldest", "1.50", "1", "1", "0"));
        putTips(tips, day(31), "0", tip("TooOld", "1.50", "1", "1", "0"));
        MainActivity a = start();
        a.admin = true;
        a.findViewById(R.id.save_teams_btn).performClick();
        settle();
        PesaTipsMatches back = storedTips();
        // Only the day keys are compared, not the tips under them.
        assertEquals(new HashSet<>(Arrays.asList(day(0), day(30))), back.getMatches().keySet());
    }

    private static String refusal(Dialog add) {
        // Confirming bad input opens a message dialog; settle lets it show, so getLatestDialog
        // returns it rather than the add dialog.
        add.findViewById(R.id.confirm_add).performClick();
        settle();
        return text(ShadowDialog.getLatestDialog(), android.R.id.message);
    }

    private MainActivity start() {
        // The profile is at Admin level with no extra fields; each test sets the admin flag
        // itself.
        signInWithProfile("+254700111333", "Admin", Map.of());
        writeTips(tips);
        return startMain("+254700111333", null);
    }
}
