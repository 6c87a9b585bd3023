// Stand-in for Play Billing 3.x (not served): the SKU details query's timeout.
package com.android.billingclient.api;

public class SkuDetailsQueryTimeout implements Runnable {
    public SkuDetailsResponseListener listener;

    public SkuDetailsQueryTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
