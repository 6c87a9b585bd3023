// Stand-in for Play Billing (not served): a product the user owns.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        public final BillingResult result;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
