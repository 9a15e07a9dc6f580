/*
 * Stand-in for Google Play Billing's ConsumeResponseListener: hears how consuming a purchase ended,
 * with the purchase token.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
