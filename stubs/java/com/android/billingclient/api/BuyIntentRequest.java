// Stand-in for Play Billing 3.x (not served): the plain buy request.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentRequest implements Callable<Bundle> {
    public BuyIntentRequest(BillingClientImpl client, SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return BillingClientImpl.buyIntent();
    }
}
