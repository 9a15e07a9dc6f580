/*
 * Stand-in for Google Play Billing's QueryPurchaseHistoryParams: the product type whose history is asked for.
 * The stand-in client knows no purchases of any type, so nothing reads it back.
 */
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {

    private QueryPurchaseHistoryParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams();
        }
    }
}
