/*
 * Robolectric tests of how MainActivity uses AdsMonetization and the ads-priority settings: which
 * network fills the banner, where native ad rows sit in the tips list, how getNativeAd follows
 * priority, a rewarded ad uncovering a locked tip, and the exit dialog's native ad. Each test
 * seeds Firestore through the shared helpers, then signs in and starts MainActivity. settle() and
 * the looper helpers let the asynchronous loads and callbacks finish before the assertions run. In
 * this setup the loads yield an AdMob native ad whose headline reads "Ad".
 */
package com.fenrotec;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.data.PesaTipsMatches;
import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.PrefManager;
import com.fenrotec.pesatips.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.day;
import static com.fenrotec.pesatips.AppTestSupport.putTips;
import static com.fenrotec.pesatips.AppTestSupport.settle;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static com.fenrotec.pesatips.AppTestSupport.tip;
import static com.fenrotec.pesatips.AppTestSupport.writeTips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Document id in the AdsPriority collection that MainActivity reads and, when the document is
     * absent, creates.
     */
    private static final String ADS_DOC = "PesaTipsAdsPriority";

    /**
     * Signs in before launching, so MainActivity starts as a signed-in user with the same phone
     * and email.
     */
    private static MainActivity start() {
        signIn("+254700000001", "user@example.com");
        return startMain("+254700000001", "user@example.com");
    }

    /** Draws the screen, as the display does, and gives the drawer's slide half a second to run. */
    private static void draw(MainActivity activity) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(500));
        // The 8x8 bitmap only serves as a draw target; idling on both sides lets the work queued
        // before and by the draw pass run.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        looper.idleFor(Duration.ofMillis(500));
    }

    /**
     * Each call writes a fresh set of tips for today and the given category; in the native-row
     * test the second call drops the row count from 8 to 3.
     */
    private static void writeTodaysTips(String category, int count) {
        PesaTipsMatches tips = new PesaTipsMatches();
        for (int i = 0; i < count; i++) {
            putTips(tips, day(0), category, tip("Home" + i, "1.5", "1", "", ""));
        }
        writeTips(tips);
    }

    /**
     * Writes integer priorities under Admob and Facebook, and a Copy field for each listed id
     * holding the lowercase id plus "-id", so AdmobNative3Copy holds "admobnative3-id". The FAN
     * banner id is a parameter so that a test can give it an empty value.
     */
    private static void putAdsPriority(int admob, int facebook, String fanBanner) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("Admob", admob);
        doc.put("Facebook", facebook);
        for (String id : new String[]{"AdmobBanner1", "AdmobInterstitial1", "AdmobNative1", "AdmobNative2",
                "AdmobNative3", "AdmobNative4", "FANInterstitial1", "FANNative1", "FANNative2", "FANNative3", "FANNative4"}) {
            doc.put(id + "Copy", id.toLowerCase() + "-id");
        }
        doc.put("FANBanner1Copy", fanBanner);
        FirebaseFirestore.getInstance().collection("AdsPriority").document(ADS_DOC).set(doc);
    }

    /**
     * Requiring exactly one child also checks that each new banner replaced any earlier one.
     */
    private static View bannerAd(MainActivity activity) {
        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Scrolls first because a view holder exists only for bound rows. A row counts as an ad when
     * the AdMob container is visible and its headline reads "Ad".
     */
    private static boolean isAdRow(MainActivity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.tips_recycler_layout);
        recycler.scrollToPosition(position);
        settle();
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        View admob = row.findViewById(R.id.admob_native_ad_container);
        return admob != null && admob.getVisibility() == View.VISIBLE
                && "Ad".equals(text(row, R.id.ad_headline));
    }

    @Test
    public void j20_missingAdsPriority_writesPrefManagerDefaults() {
        start();
        DocumentSnapshot doc = FirebaseFirestore.getInstance().collection("AdsPriority").document(ADS_DOC).get().getResult();
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        assertTrue(doc.exists());
        assertEquals(String.valueOf(prefs.getAdmobPriority()), doc.get("Admob").toString());
        assertEquals(String.valueOf(prefs.getFanPriority()), doc.get("Facebook").toString());
        assertEquals(prefs.getAdmobBanner1(), doc.get("AdmobBanner1Copy"));
        assertEquals(prefs.getFANNative4(), doc.get("FANNative4Copy"));
        assertEquals(prefs.getFANBanner1(), doc.get("FANBanner1Main"));
    }

    @Test
    public void j20_adsPriorityDocument_keptAndFanBannerFirst() {
        putAdsPriority(0, 1, "fan-banner-id");
        MainActivity activity = start();
        PrefManager prefs = new PrefManager(activity);
        assertEquals(0, prefs.getAdmobPriority());
        assertEquals(1, prefs.getFanPriority());
        assertEquals("fan-banner-id", prefs.getFANBanner1());
        assertEquals("admobnative3-id", prefs.getAdmobNative3());
        assertTrue(bannerAd(activity) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void priority_higherNetworkFails_otherFills() {
        putAdsPriority(0, 1, "");
        MainActivity activity = start();
        assertTrue(bannerAd(activity) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void j20_nativeAdRow_atIndexFive_orLast() {
        writeTodaysTips("0", 7);
        MainActivity activity = start();
        RecyclerView recycler = activity.findViewById(R.id.tips_recycler_layout);
        assertEquals(8, recycler.getAdapter().getItemCount());
        assertTrue(isAdRow(activity, 5));
        assertFalse(isAdRow(activity, 4));

        activity.admobNativeAd1[0] = null;
        activity.admobNativeAd2[0] = null;
        writeTodaysTips("0", 3);
        assertEquals(3, recycler.getAdapter().getItemCount());
        activity.adsMonetization.loadNativeAd(activity, activity.fanNativeAd2, activity.admobNativeAd2, "unit", "placement");
        settle();
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertTrue(isAdRow(activity, 3));
    }

    @Test
    public void getNativeAd_givesSlotIndexPlusOne_byPriority() {
        MainActivity activity = start();
        AdsMonetization ads = activity.adsMonetization;
        assertSame(activity.admobNativeAd1[0], ads.getNativeAd(0));
        assertSame(activity.admobNativeAd4[0], ads.getNativeAd(3));
        assertNotNull(ads.getNativeAd(3));
        activity.admobNativeAd3[0] = null;
        assertNull(ads.getNativeAd(2));

        ads.fanPriority = ads.admobPriority + 1;
        ads.loadNativeAd(activity, activity.fanNativeAd1, activity.admobNativeAd1, "unit", "placement");
        assertNotNull(activity.fanNativeAd1[0]);
        assertSame(activity.fanNativeAd1[0], ads.getNativeAd(0));
        ads.admobPriority = ads.fanPriority + 1;
        assertSame(activity.admobNativeAd1[0], ads.getNativeAd(0));
    }

    @Test
    public void j9_singleTip_rewardedAdUncoversTip() {
        writeTodaysTips("2", 1);
        MainActivity activity = start();
        activity.findViewById(R.id.l_item_single).performClick();
        settle();
        View cover = activity.findViewById(R.id.view_single_cont);
        assertEquals(View.VISIBLE, cover.getVisibility());

        activity.findViewById(R.id.view_single_btn).performClick();
        settle();
        assertEquals(View.GONE, cover.getVisibility());
        RecyclerView recycler = activity.findViewById(R.id.tips_recycler_layout);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals("Home0\nvs\nHome0 FC", text(recycler.findViewHolderForAdapterPosition(0).itemView, R.id.match));

        activity.findViewById(R.id.l_item_free).performClick();
        activity.findViewById(R.id.l_item_single).performClick();
        settle();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void j18_back_closesDrawer_thenExitDialogWithNativeAd() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.drawer_button).performClick();
        draw(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        draw(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(before, ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.admob_native_ad_container).getVisibility());
        assertEquals("Ad", text(exit, R.id.ad_headline));
        exit.findViewById(R.id.exit_app_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_app_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeNonAlphaNumeric_keepsLettersAndDigitsOnly() {
        assertEquals("PesaTips2AdsPriority", AdsMonetization.removeNonAlphaNumeric("Pesa Tips-2 (Ads)_Priority!"));
    }
}
