/*
 * Stand-in for Google Play Billing's Purchase: one purchase, read from its JSON. The stand-in
 * client makes none; a test builds one with keys "productIds" (array of product ids),
 * "purchaseTime" (millis), "purchaseToken", "purchaseState" (a PurchaseState value, PURCHASED if
 * absent) and "acknowledged" (false if absent). No store key exists here, so the signature is not
 * checked.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    private final List<String> products;
    private final long purchaseTime;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        products = readProducts(json);
        purchaseTime = json.optLong("purchaseTime");
        purchaseToken = json.optString("purchaseToken");
        purchaseState = json.optInt("purchaseState", PurchaseState.PURCHASED);
        acknowledged = json.optBoolean("acknowledged", false);
    }

    static List<String> readProducts(JSONObject json) throws JSONException {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.getString(i));
        }
        return Collections.unmodifiableList(products);
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
