/*
 * Stand-in for Google Play Billing's PurchaseHistoryRecord: one past purchase, read from its JSON.
 * The stand-in client knows no history; a test builds one with keys "productIds" (array of product
 * ids) and "purchaseTime" (millis). The signature is not checked.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class PurchaseHistoryRecord {
    private final List<String> products;
    private final long purchaseTime;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        products = Purchase.readProducts(json);
        purchaseTime = json.optLong("purchaseTime");
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
