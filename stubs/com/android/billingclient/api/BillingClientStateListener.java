package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener: hears the end of a connection attempt.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
