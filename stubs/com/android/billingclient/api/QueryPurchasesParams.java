/*
 * Stand-in for Google Play Billing's QueryPurchasesParams: the product type whose current purchases are asked for.
 * The stand-in client knows no purchases of any type, so nothing reads it back.
 */
package com.android.billingclient.api;

public class QueryPurchasesParams {

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
