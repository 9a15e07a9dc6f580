/*
 * Exercises the VIP subscription flow: the plan dialog, results from Google billing, the profile
 * dates they produce, the My Account dialog and the M-Pesa paybill route. Each test signs a user
 * in through AppTestSupport and starts MainActivity. Billing outcomes come from PaidBilling,
 * assigned to a Subscription's billingClient field, which answers each call at once with OK and
 * whatever lists the test filled. Dates travel as millisecond strings: a purchase time becomes
 * startDate, and that time plus the plan's span becomes endDate. Both land on
 * MainActivity.pesaTipsUser and in the stored profile.
 */
package com.fenrotec;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fenrotec.data.PesaTipsMatches;
import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.fenrotec.pesatips.AppTestSupport.contactDocument;
import static com.fenrotec.pesatips.AppTestSupport.day;
import static com.fenrotec.pesatips.AppTestSupport.idle;
import static com.fenrotec.pesatips.AppTestSupport.openDialog;
import static com.fenrotec.pesatips.AppTestSupport.openVip;
import static com.fenrotec.pesatips.AppTestSupport.putTips;
import static com.fenrotec.pesatips.AppTestSupport.signIn;
import static com.fenrotec.pesatips.AppTestSupport.signInWithProfile;
import static com.fenrotec.pesatips.AppTestSupport.startMain;
import static com.fenrotec.pesatips.AppTestSupport.storedProfile;
import static com.fenrotec.pesatips.AppTestSupport.text;
import static com.fenrotec.pesatips.AppTestSupport.tip;
import static com.fenrotec.pesatips.AppTestSupport.writeTips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Purchase times are set one day back, so the start is in the past and every plan's end date
     * is in the future.
     */
    private static final long DAY = 86400000L;
    /**
     * The four plan arrays must stay in the same order, because index i ties a product id to its
     * span, its label and its button. For example, index 1 is pesatips_monthly, MONTH_MILLIS,
     * "Monthly" and R.id.monthly_sub.
     */
    private static final String[] PLANS = {"pesatips_weekly", "pesatips_monthly", "pesatips_quarterly", "pesatips_semi_annualy", "pesatips_annually"};
    private static final long[] SPANS = {Subscription.WEEK_MILLIS, Subscription.MONTH_MILLIS, Subscription.QUARTER_MILLIS, Subscription.SEMI_MILLIS, Subscription.YEARLY_MILLIS};
    private static final String[] PLAN_NAMES = {"Weekly", "Monthly", "Quarterly (3 Months)", "Semi Annually (6 Months)", "Annually (1 Year)"};
    private static final int[] PLAN_BUTTONS = {R.id.weekly_sub, R.id.monthly_sub, R.id.quarterly_sub, R.id.semi_annually_sub, R.id.annually_sub};

    /**
     * Here no purchase exists, so choosing a plan only dismisses the dialog and shows "Not
     * Successful". endDate stays null both in memory and in the stored profile, and the subscribe
     * view stays visible.
     */
    @Test
    public void subscribeInVipOffersFivePricedPlansAndAnUnpaidFlowChangesNothing() {
        MainActivity activity = start("+15550000001");
        View notSubscribed = openVip(activity);
        assertEquals(View.VISIBLE, notSubscribed.getVisibility());

        Dialog plans = openDialog(activity.findViewById(R.id.subscribe_weekly_btn_0));
        for (int i = 0; i < PLANS.length; i++) {
            // Every plan button is expected to read its name, " @ ", and BillingClient.NO_PRICE in
            // this setup.
            assertEquals(PLAN_NAMES[i] + " @ " + BillingClient.NO_PRICE, text(plans, PLAN_BUTTONS[i]));
        }
        // The M-Pesa row stays hidden for this +1555 phone, which matches the lipaRowFor cases
        // further down, where only +254 numbers show it.
        assertEquals(View.GONE, plans.findViewById(R.id.lipa_na_mpesa).getVisibility());

        plans.findViewById(R.id.monthly_sub).performClick();
        idle();
        assertFalse(plans.isShowing());
        assertEquals("Not Successful", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.pesaTipsUser.getEndDate());
        assertNull(storedProfile().get("endDate"));
        assertEquals(View.VISIBLE, notSubscribed.getVisibility());
    }

    /**
     * The activity is only created, and main-looper tasks run one at a time. The loop stops as
     * soon as the subscribe button gets a listener or the looper empties, so later queued work
     * stays unrun. Picking a plan at that point must raise the "not ready" toast.
     */
    @Test
    public void aPlanChosenBeforeBillingConnectsIsNotReady() {
        signIn("+15550000002", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("phone", "+15550000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        View subscribe = activity.findViewById(R.id.subscribe_weekly_btn_0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!subscribe.hasOnClickListeners() && !looper.isIdle()) {
            looper.runOneTask();
        }

        subscribe.performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        // At this early point the label is the bare plan name, with no " @ price" suffix.
        assertEquals("Weekly", text(plans, R.id.weekly_sub));
        plans.findViewById(R.id.weekly_sub).performClick();
        assertEquals("Google Billing Not Ready! Try Again Later or Restart the App!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A VIP tip is written under category "1" for today before startup, so once the purchase is
     * applied the tips list has items to show.
     */
    @Test
    public void aPaidPurchaseSubscribesWritesTheProfileShowsVipTipsAndIsAcknowledged() {
        PesaTipsMatches vipTip = new PesaTipsMatches();
        putTips(vipTip, day(0), "1", tip("Home", "1.50", "1", "", ""));
        writeTips(vipTip);
        MainActivity activity = start("+15550000003");
        View notSubscribed = openVip(activity);
        assertEquals(View.VISIBLE, notSubscribed.getVisibility());

        // Worked case: with now = T, the monthly purchase time is T − 86,400,000. The expected
        // startDate is that value and the endDate is that value + MONTH_MILLIS.
        long time = System.currentTimeMillis() - DAY;
        PaidBilling paid = new PaidBilling();
        paid.purchases.add(purchase("pesatips_monthly", time, "token-1"));
        // The billing client is replaced before idle() runs the queued tasks. The assertions that
        // follow show the purchase from PaidBilling was applied, written to the profile and
        // acknowledged.
        Subscription subscription = new Subscription(activity);
        subscription.billingClient = paid;
        idle();

        assertEquals("" + time, MainActivity.pesaTipsUser.getStartDate());
        assertEquals("" + (time + Subscription.MONTH_MILLIS), MainActivity.pesaTipsUser.getEndDate());
        assertEquals("" + time, storedProfile().get("startDate"));
        assertEquals("" + (time + Subscription.MONTH_MILLIS), storedProfile().get("endDate"));
        assertEquals(View.GONE, notSubscribed.getVisibility());
        RecyclerView tips = activity.findViewById(R.id.tips_recycler_layout);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertTrue(tips.getAdapter().getItemCount() > 0);
        // acknowledgedToken is set only by acknowledgePurchase, so it equals "token-1" only if
        // this purchase was acknowledged with its own token.
        assertEquals("token-1", paid.acknowledgedToken);
    }

    /**
     * Each plan's history record is one millisecond newer than the previous one. After checkAsync,
     * start is time + i and end is time + i + SPANS[i]. The last, annual plan leaves end = time +
     * 4 + YEARLY_MILLIS in the profile. A weekly record dated a day earlier then leaves both dates
     * unchanged.
     */
    @Test
    public void eachPlanEndsOneSpanAfterItsPurchaseAndAnOlderPurchaseChangesNothing() {
        MainActivity activity = start("+15550000004");
        Subscription subscription = new Subscription(activity);
        // Idling before the client is swapped lets the work queued by construction finish first,
        // so only the checkAsync calls below consult PaidBilling.
        idle();
        PaidBilling paid = new PaidBilling();
        subscription.billingClient = paid;
        long time = System.currentTimeMillis() - DAY;
        for (int i = 0; i < PLANS.length; i++) {
            // The + i keeps every record newer than the dates already applied. The final check
            // shows that an older record is ignored.
            paid.history = Collections.singletonList(historyRecord(PLANS[i], time + i));
            subscription.checkAsync();
            idle();
            assertEquals("" + (time + i), MainActivity.pesaTipsUser.getStartDate());
            assertEquals("" + (time + i + SPANS[i]), MainActivity.pesaTipsUser.getEndDate());
        }
        String end = "" + (time + 4 + Subscription.YEARLY_MILLIS);
        assertEquals(end, storedProfile().get("endDate"));

        paid.history = Collections.singletonList(historyRecord("pesatips_weekly", time - DAY));
        subscription.checkAsync();
        idle();
        assertEquals("" + (time + 4), MainActivity.pesaTipsUser.getStartDate());
        assertEquals(end, MainActivity.pesaTipsUser.getEndDate());
        assertEquals(end, storedProfile().get("endDate"));
    }

    /**
     * With contact details stored and a +254 phone, the M-Pesa row shows. Its dialog shows the
     * stored paybill, account number and account name. The WhatsApp button starts ACTION_VIEW on a
     * wa.me link to the stored number, with the text kept unencoded in the expected string.
     */
    @Test
    public void lipaNaMpesaShowsThePaymentDetailsAndSendsTheConfirmationOnWhatsApp() {
        storeContact("400200", "PT1234", "PesaTips Ltd");
        MainActivity activity = start("+254700111222");
        openVip(activity);
        Dialog plans = openDialog(activity.findViewById(R.id.subscribe_weekly_btn_0));
        View lipa = plans.findViewById(R.id.lipa_na_mpesa);
        assertEquals(View.VISIBLE, lipa.getVisibility());

        Dialog payment = openDialog(lipa);
        assertEquals("400200", text(payment, R.id.paybillNo));
        assertEquals("PT1234", text(payment, R.id.accountNo));
        assertEquals("PesaTips Ltd", text(payment, R.id.accountName));
        payment.findViewById(R.id.whatsappBtn).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://wa.me/+254711222333/?text=Payment Confirmation Message From PesaTips User,\n\n", whatsapp.getData().toString());
    }

    /**
     * With no contact document, and again with AccountName missing, loadContact shows the failure
     * toast. ShadowToast.reset clears the first toast, so the second assertion sees a new one. The
     * row then shows only for a number starting "+254". Missing plus, another country code and an
     * email-only user all leave it GONE.
     */
    @Test
    public void lipaNaMpesaNeedsAPlus254NumberAndAllPaymentDetails() {
        MainActivity activity = start("+254700111223");
        PayViaMobile.loadContact(activity);
        idle();
        assertEquals("Failed to Get Payment Details. Contact Support Team for Assistance", ShadowToast.getTextOfLatestToast());
        storeContact("400200", "PT1234", null);
        ShadowToast.reset();
        PayViaMobile.loadContact(activity);
        idle();
        assertEquals("Failed to Get Payment Details. Contact Support Team for Assistance", ShadowToast.getTextOfLatestToast());
        // The latest dialog has no paybillNo view, so the payment dialog was not opened when
        // details were incomplete.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.paybillNo));

        assertEquals(View.GONE, lipaRowFor(activity, "254700111223", null));
        assertEquals(View.GONE, lipaRowFor(activity, "+256700111223", null));
        assertEquals(View.GONE, lipaRowFor(activity, null, "user@example.com"));
        assertEquals(View.VISIBLE, lipaRowFor(activity, "+254700111223", null));
    }

    /**
     * Start one day back and end one month later make the user current. The account dialog shows
     * the phone, "Subscribed", the subscribed panel, the monthly plan label and both dates
     * formatted as dateAsShown formats them.
     */
    @Test
    public void myAccountShowsASubscribedUsersPhonePlanAndDates() {
        long start = System.currentTimeMillis() - DAY;
        long end = start + Subscription.MONTH_MILLIS;
        MainActivity activity = startSubscribed("+15550000005", start, end);

        Dialog account = openDialog(activity.findViewById(R.id.nav_my_account));
        assertEquals("+15550000005", text(account, R.id.account_name));
        assertEquals("Subscribed", text(account, R.id.account_subscription));
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_subscribed).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_not_subscribed).getVisibility());
        assertEquals("Monthly @ " + BillingClient.NO_PRICE + " Plan", text(account, R.id.account_subscription_type));
        assertEquals(dateAsShown(start), text(account, R.id.account_subscribed_on));
        assertEquals(dateAsShown(end), text(account, R.id.account_subscription_exp_on));
    }

    /**
     * endDate is changed only in memory, and the dialog is reopened for each span, so the label
     * follows end − start. For example, end = start + QUARTER_MILLIS gives "Quarterly (3 Months) @
     * … Plan".
     */
    @Test
    public void myAccountNamesThePlanByTheSpanFromStartToEnd() {
        long start = System.currentTimeMillis() - DAY;
        MainActivity activity = startSubscribed("+15550000006", start, start);
        for (int i = 0; i < SPANS.length; i++) {
            MainActivity.pesaTipsUser.setEndDate("" + (start + SPANS[i]));
            Dialog account = openDialog(activity.findViewById(R.id.nav_my_account));
            assertEquals(PLAN_NAMES[i] + " @ " + BillingClient.NO_PRICE + " Plan", text(account, R.id.account_subscription_type));
        }
    }

    /**
     * Start two months back and end one month back put the end in the past, so the dialog shows
     * "Not Subscribed". Its subscribe button opens the priced plan list. Its WhatsApp button
     * closes the dialog and opens a wa.me link with a fixed subscribe request.
     */
    @Test
    public void myAccountOfAnUnsubscribedUserOffersSubscribeAndWhatsApp() {
        storeContact("400200", "PT1234", "PesaTips Ltd");
        long start = System.currentTimeMillis() - 2 * Subscription.MONTH_MILLIS;
        MainActivity activity = startSubscribed("+15550000007", start, start + Subscription.MONTH_MILLIS);

        Dialog account = openDialog(activity.findViewById(R.id.nav_my_account));
        assertEquals("Not Subscribed", text(account, R.id.account_subscription));
        assertEquals(View.GONE, account.findViewById(R.id.account_subscribed).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_not_subscribed).getVisibility());
        Dialog plans = openDialog(account.findViewById(R.id.subscribe_weekly_btn_1));
        assertEquals("Weekly @ " + BillingClient.NO_PRICE, text(plans, R.id.weekly_sub));
        plans.dismiss();

        account.findViewById(R.id.subscription_whatsapp_us_1).performClick();
        idle();
        assertFalse(account.isShowing());
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://wa.me/+254711222333/?text=Hello, I would like to subscribe to PesaTips VIP tips. Please send me the details.",
                whatsapp.getData().toString());
    }

    /**
     * Signs in with no email and stores no profile, so no subscription dates exist.
     */
    private static MainActivity start(String phone) {
        signIn(phone, null);
        return startMain(phone, null);
    }

    /**
     * Both dates are stored as decimal millisecond strings, the form the other tests read back.
     */
    private static MainActivity startSubscribed(String phone, long start, long end) {
        signInWithProfile(phone, "user", Map.of("startDate", "" + start, "endDate", "" + end));
        return startMain(phone, null);
    }

    /**
     * Signing in replaces the current user. The row starts GONE, so the visibility returned is
     * whatever the PayViaMobile constructor left it as for that user.
     */
    private static int lipaRowFor(MainActivity activity, String phone, String email) {
        signIn(phone, email);
        View row = new View(activity);
        row.setVisibility(View.GONE);
        new PayViaMobile(row, activity);
        return row.getVisibility();
    }

    /**
     * The fixed pattern and Locale.US give weekday, month, two-digit day and year in US English,
     * so the expected text does not depend on the machine's locale.
     */
    private static String dateAsShown(long millis) {
        return new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).format(new Date(millis));
    }

    /**
     * A null accountName leaves the key out entirely, which is how the missing-details test builds
     * incomplete data. The WhatsApp number is the same for every test, so the expected wa.me links
     * use it.
     */
    private static void storeContact(String payBillNo, String accountNo, String accountName) {
        Map<String, Object> contact = new HashMap<>();
        contact.put("PayBillNo", payBillNo);
        contact.put("AccountNo", accountNo);
        contact.put("Whatsapp", "+254711222333");
        if (accountName != null) {
            contact.put("AccountName", accountName);
        }
        contactDocument().set(contact);
        idle();
    }

    /**
     * Builds a purchase from JSON holding one product id, the time and the token, with an empty
     * signature. A parsing exception becomes an AssertionError, so the test fails instead of
     * needing a throws clause.
     */
    private static Purchase purchase(String product, long time, String token) {
        try {
            return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseTime\":" + time + ",\"purchaseToken\":\"" + token + "\"}", "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A history record needs no token, since only its product and time are used.
     */
    private static PurchaseHistoryRecord historyRecord(String product, long time) {
        try {
            return new PurchaseHistoryRecord("{\"productIds\":[\"" + product + "\"],\"purchaseTime\":" + time + "}", "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each override answers synchronously, on the caller's thread, with response code OK.
     * purchases is filled once per test, history is reassigned between checks, and
     * acknowledgedToken stays null until acknowledgePurchase is called.
     */
    private static class PaidBilling extends BillingClient {
        final List<Purchase> purchases = new ArrayList<>();
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        String acknowledgedToken;

        PaidBilling() {
            super(null);
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(ok(), purchases);
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            listener.onPurchaseHistoryResponse(ok(), history);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledgedToken = params.getPurchaseToken();
            listener.onAcknowledgePurchaseResponse(ok());
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Consuming echoes the purchase token back to the listener unchanged.
            listener.onConsumeResponse(ok(), params.getPurchaseToken());
        }
    }
}
