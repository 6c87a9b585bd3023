// Stand-in for Play Billing (not served): connects at once; owns what the Play Store stand-in
// (stubs.billing.PlayStore, shared with the c.b.a.a stand-ins) owns.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stubs.billing.PlayStore;

public class BillingClientImpl extends BillingClient {
    public final PurchasesUpdatedListener listener;

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult());
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : PlayStore.owned) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(new BillingResult(), purchases);
    }
}
