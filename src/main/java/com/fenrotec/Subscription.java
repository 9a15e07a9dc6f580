/*
 * Sells five subscription products through Google Play Billing and records the subscription state
 * on the shared MainActivity.pesaTipsUser. The constructor builds the BillingClient and starts a
 * connection. When setup succeeds, product details are queried to add prices to the button labels,
 * and purchase history and current purchases are replayed through updateIsSubscribed and
 * handlePurchase. The subscribe dialog's buttons work only after setup has stored an OK
 * billingResult; they launch the Play purchase flow. Results come back through the
 * PurchasesUpdatedListener. updateIsSubscribed derives an end time from the product's fixed
 * duration, saves the user through MainActivity.userRef and refreshes the main list.
 */
package com.fenrotec;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Subscription {
    // TIME
    public static final long WEEK_MILLIS = 604800000L;
    /**
     * Together with WEEK_MILLIS, these are the durations in milliseconds that updateIsSubscribed
     * adds to a purchase time. For example, WEEK_MILLIS is 7 × 86,400,000 and YEARLY_MILLIS is 365
     * × 86,400,000.
     */
    public static final long MONTH_MILLIS = 2629184000L;
    public static final long QUARTER_MILLIS = 7899648000L;
    public static final long SEMI_MILLIS = 15780009600L;
    public static final long YEARLY_MILLIS = 31536000000L;


    public BillingClient billingClient;
    private ProductDetails productDetailsWeekly, productDetailsMonthly, productDetailsQuarterly, productDetailsSemiAnnually, productDetailsAnnually;
    /**
     * Result of the last billing setup. It is null until onBillingSetupFinished runs, and the buy
     * buttons check it before querying a product.
     */
    private BillingResult billingResult;
    MainActivity mainActivity;

    /**
     * addSubscriptions starts the connection first. The labels are then set to their plain string
     * resources, and a successful product-details query later replaces them with versions that
     * include " @ price".
     */
    public Subscription(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        addSubscriptions();

        mainActivity.weekly_prize = mainActivity.getString(R.string.weekly_prize);
        mainActivity.monthly_prize = mainActivity.getString(R.string.monthly_prize);
        mainActivity.quarterly_prize = mainActivity.getString(R.string.quarterly_prize);
        mainActivity.semi_annually_prize = mainActivity.getString(R.string.semi_annually_prize);
        mainActivity.annually_prize = mainActivity.getString(R.string.annually_prize);
    }

    public void addListenerToSubscriptionBtn(View view) {
        view.setOnClickListener(view_ -> {
            dismissDialogAndCallBillingClient();
        });
    }

    /**
     * The button labels are read from mainActivity when the dialog opens, so prices appear only if
     * the product-details query has already filled them in.
     */
    private void dismissDialogAndCallBillingClient() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View alertView = mainActivity.getLayoutInflater().inflate(R.layout.subscription_dialog, null);
        View titleView = mainActivity.getLayoutInflater().inflate(R.layout.title_view, null);
        builder.setView(alertView);
        TextView title = titleView.findViewById(R.id.dialog_title);
        View close = titleView.findViewById(R.id.dialog_close);

        AlertDialog alertDialog = builder.create();
        title.setText(mainActivity.getString(R.string.sub_now));
        alertDialog.setCustomTitle(titleView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
        close.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        Button weekly_sub, monthly_sub, quarterly_sub, semi_annually_sub, annually_sub;
        weekly_sub = alertView.findViewById(R.id.weekly_sub);
        weekly_sub.setText(mainActivity.weekly_prize);

        monthly_sub = alertView.findViewById(R.id.monthly_sub);
        monthly_sub.setText(mainActivity.monthly_prize);

        quarterly_sub = alertView.findViewById(R.id.quarterly_sub);
        quarterly_sub.setText(mainActivity.quarterly_prize);

        semi_annually_sub = alertView.findViewById(R.id.semi_annually_sub);
        semi_annually_sub.setText(mainActivity.semi_annually_prize);

        annually_sub = alertView.findViewById(R.id.annually_sub);
        annually_sub.setText(mainActivity.annually_prize);

        View lipaNaMpesa = alertView.findViewById(R.id.lipa_na_mpesa);
        // Shows the mobile-money option inside this dialog only for eligible users, as
        // PayViaMobile's constructor decides.
        new PayViaMobile(lipaNaMpesa,mainActivity);

        // Each button passes a product id that must match, exactly as spelled, the ids in
        // queryPurchases and the cases in updateIsSubscribed. The dialog closes whether or not
        // billing is ready.
        weekly_sub.setOnClickListener(view1 -> {
            buildSingleBillingClientStateListner(billingClient, "pesatips_weekly");
            alertDialog.dismiss();
        });
        monthly_sub.setOnClickListener(view1 -> {
            buildSingleBillingClientStateListner(billingClient, "pesatips_monthly");
            alertDialog.dismiss();
        });
        quarterly_sub.setOnClickListener(view1 -> {
            buildSingleBillingClientStateListner(billingClient, "pesatips_quarterly");
            alertDialog.dismiss();
        });
        semi_annually_sub.setOnClickListener(view1 -> {
            buildSingleBillingClientStateListner(billingClient, "pesatips_semi_annualy");
            alertDialog.dismiss();
        });
        annually_sub.setOnClickListener(view1 -> {
            buildSingleBillingClientStateListner(billingClient, "pesatips_annually");
            alertDialog.dismiss();
        });
    }

    public void addSubscriptions() {
        // An OK result with a non-null list sends each purchase to handlePurchase. A cancel shows
        // its own toast, and every other case, including OK with a null list, shows "Not
        // Successful".
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
            if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(mainActivity,"You Cancelled the Subscription.",Toast.LENGTH_SHORT).show();
            } else {Toast.makeText(mainActivity,"Not Successful",Toast.LENGTH_SHORT).show();}
        };
        // The single client is kept in the field and reused by every later query and purchase
        // flow.
        billingClient = BillingClient.newBuilder(mainActivity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        buildBillingClientStateListner(billingClient);
    }

    /**
     * Only purchases in the PURCHASED state are acted on; other states are ignored. Consumption is
     * chained after a successful acknowledgement, so a purchase that is already acknowledged is
     * never consumed here.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = (billingResult, s) -> {
            if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) {
                Log.e("BILLING", "Acknowledged");
            } else {Log.e("BILLING", "Errrors Acknowledged");}
        };

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
            if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) {
                billingClient.consumeAsync(consumeParams, listener);
                Toast.makeText(mainActivity,"Subscription acknowledged by"+mainActivity.getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            } else {Toast.makeText(mainActivity,getConsumeResponseError(billingResult.getResponseCode()), Toast.LENGTH_SHORT).show();}
        };

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant the user access to the subscription content
            Toast.makeText(mainActivity,"Successfully Subscribed to "+purchase.getProducts().get(0),Toast.LENGTH_SHORT).show();
            // Only the first product of the purchase is used to pick the duration.
            updateIsSubscribed(purchase.getProducts().get(0),purchase.getPurchaseTime());

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Connects to Google Play Billing and, once ready, loads product details and purchases.*/
    private void buildBillingClientStateListner(BillingClient billingClient) {
        // On disconnect, a new listener is built and the connection is restarted. Setup retries
        // this way with no limit or delay.
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Stored before the code check, so a failed setup also blocks the buy buttons
                // until a later setup succeeds.
                Subscription.this.billingResult = billingResult;
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    queryPurchases(billingClient);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {buildBillingClientStateListner(billingClient);}
        };
        billingClient.startConnection(billingClientStateListener);
    }

    private void queryPurchases(BillingClient billingClient) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("pesatips_weekly").setProductType(BillingClient.ProductType.SUBS).build());
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("pesatips_monthly").setProductType(BillingClient.ProductType.SUBS).build());
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("pesatips_quarterly").setProductType(BillingClient.ProductType.SUBS).build());
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("pesatips_semi_annualy").setProductType(BillingClient.ProductType.SUBS).build());
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("pesatips_annually").setProductType(BillingClient.ProductType.SUBS).build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        // The fields and price labels are set only when the response is OK and exactly five
        // products come back. Any other result leaves the fields null and the labels at their
        // plain defaults.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
            if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && list.size()==5) {
                for (int x=0;x<5;x++){
                    switch (list.get(x).getProductId()){
                        case "pesatips_monthly":
                            productDetailsMonthly = list.get(x);
                            break;
                        case "pesatips_quarterly":
                            productDetailsQuarterly = list.get(x);
                            break;
                        case "pesatips_weekly":
                            productDetailsWeekly = list.get(x);
                            break;
                        case "pesatips_annually":
                            productDetailsAnnually = list.get(x);
                            break;
                        case "pesatips_semi_annualy":
                            productDetailsSemiAnnually = list.get(x);
                            break;
                    }
                }

                // The displayed price is the formatted price of the first pricing phase of the
                // first offer for each product.
                mainActivity.weekly_prize = mainActivity.getString(R.string.weekly_prize)+" @ "+productDetailsWeekly.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                mainActivity.monthly_prize = mainActivity.getString(R.string.monthly_prize)+" @ "+productDetailsMonthly.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                mainActivity.quarterly_prize = mainActivity.getString(R.string.quarterly_prize)+" @ "+productDetailsQuarterly.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                mainActivity.semi_annually_prize = mainActivity.getString(R.string.semi_annually_prize)+" @ "+productDetailsSemiAnnually.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                mainActivity.annually_prize = mainActivity.getString(R.string.annually_prize)+" @ "+productDetailsAnnually.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            }
        });

        // Both queries start right away, without waiting for the product-details callback.
        checkAsync();
        checkPendingPurchases();
    }

    public void checkAsync() {
        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                // A non-OK result or a null list changes nothing. Otherwise every record goes
                // through updateIsSubscribed, so the last record processed decides the subscribed
                // flag, while the stored dates only move to a newer purchase.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list == null) {
                        return;
                    }
                    for (PurchaseHistoryRecord purchase : list) {
                        updateIsSubscribed(purchase.getProducts().get(0),purchase.getPurchaseTime());
                    }
                }
            }
        });
    }

    public void checkPendingPurchases(){
        // Each purchase the store still reports is replayed through handlePurchase, which updates
        // the subscription state and acknowledges it if needed.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult1, list1) -> {
            for (Purchase purchase : list1) {
                handlePurchase(purchase);
            }
        });
    }

    /**
     * The subscribed flag is set for a known product id regardless of the date check below. An
     * unknown id leaves the flag unchanged and expirationTime at 0.
     */
    private void updateIsSubscribed(String productId,long purchaseTime){
        long expirationTime = 0;
        long startTime = 0;
        // If the stored start date is missing or not a number, startTime stays 0, so any purchase
        // counts as newer.
        try {startTime = Long.parseLong(MainActivity.pesaTipsUser.getStartDate());} catch (Exception e) {e.printStackTrace();}

        switch (productId){
            case "pesatips_weekly":
                // Subscribed while no more than one week has passed. For example, a purchase at
                // 1,000,000,000,000 gets an expiration of 1,000,604,800,000 and stays subscribed
                // until the clock passes that value.
                MainActivity.pesaTipsUser.setSubscribed(Calendar.getInstance().getTimeInMillis() - purchaseTime > WEEK_MILLIS ? false : true);
                expirationTime = purchaseTime + WEEK_MILLIS;
                break;
            case "pesatips_monthly":
                MainActivity.pesaTipsUser.setSubscribed(Calendar.getInstance().getTimeInMillis() - purchaseTime > MONTH_MILLIS ? false : true);
                expirationTime = purchaseTime + MONTH_MILLIS;
                break;
            case "pesatips_quarterly":
                MainActivity.pesaTipsUser.setSubscribed(Calendar.getInstance().getTimeInMillis() - purchaseTime > QUARTER_MILLIS ? false : true);
                expirationTime = purchaseTime + QUARTER_MILLIS;
                break;
            case "pesatips_semi_annualy":
                MainActivity.pesaTipsUser.setSubscribed(Calendar.getInstance().getTimeInMillis() - purchaseTime > SEMI_MILLIS ? false : true);
                expirationTime = purchaseTime + SEMI_MILLIS;
                break;
            case "pesatips_annually":
                MainActivity.pesaTipsUser.setSubscribed(Calendar.getInstance().getTimeInMillis() - purchaseTime > YEARLY_MILLIS ? false : true);
                expirationTime = purchaseTime + YEARLY_MILLIS;
                break;
        }

        // The start and end dates are replaced and the user is saved only for a purchase newer
        // than the stored start, so older history records cannot move the dates back.
        if(purchaseTime>startTime){
            MainActivity.pesaTipsUser.setStartDate(""+purchaseTime);
            MainActivity.pesaTipsUser.setEndDate(""+expirationTime);
            MainActivity.userRef.set(MainActivity.pesaTipsUser);
        }

        // Runs on every call, even when nothing was saved. Any exception from the refresh is only
        // printed.
        try {mainActivity.changeRecyclerContent();} catch (Exception e){e.printStackTrace();}

    }

    /**
     * The check and the toast run on the UI thread. A null or non-OK setup result shows the toast
     * and does not query the product.
     */
    private void buildSingleBillingClientStateListner(BillingClient billingClient, String id) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (billingResult!=null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySinglePurchase(billingClient, id);
                } else {
                    Toast.makeText(mainActivity,"Google Billing Not Ready! Try Again Later or Restart the App!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void querySinglePurchase(BillingClient billingClient, String id) {
        // Queries the details of just the chosen subscription product.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS).build())).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                // The flow is built from the first returned product with an empty offer token.
                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setOfferToken("").setProductDetails(list.get(0)).build());

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                // The returned response code is not used; the outcome arrives through the
                // PurchasesUpdatedListener set in addSubscriptions.
                billingClient.launchBillingFlow(mainActivity, billingFlowParams).getResponseCode();
            }
        });
    }

    /**
     * Sign in restarts MainActivity with the extra source=inapp and finishes the current instance,
     * while Cancel only closes the dialog.
     */
    private void showNotLoggedInDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Sign in").setMessage("You are not signed in.\nPlease Sign in before subscription!").setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(mainActivity, MainActivity.class);
                intent.putExtra("source", "inapp");
                mainActivity.startActivity(intent);
                mainActivity.finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Maps a billing response code to the fixed text shown in the acknowledgement-failure toast.
     * Any code not listed returns "Error!Try Again".
     */
    private String getConsumeResponseError(int consumeResponse) {
        switch (consumeResponse) {
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "BILLING_RESPONSE_RESULT_DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR:
                return "BILLING_RESPONSE_RESULT_ERROR";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "BILLING_RESPONSE_RESULT_USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE";
            default:
                return "Error!Try Again";

        }
    }
}
