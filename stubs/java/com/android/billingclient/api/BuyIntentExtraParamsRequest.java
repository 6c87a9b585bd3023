// Stand-in for Play Billing 3.x (not served): the buy request with extra params.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentExtraParamsRequest implements Callable<Bundle> {
    public BuyIntentExtraParamsRequest(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType, BillingFlowParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return BillingClientImpl.buyIntent();
    }
}
