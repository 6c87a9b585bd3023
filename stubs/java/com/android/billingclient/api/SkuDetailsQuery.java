// Stand-in for Play Billing 3.x (not served): the SKU details query: the requested products of
// stubs.billing.PlayStore.
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.billing.PlayStore;

public class SkuDetailsQuery implements Callable<Void> {
    public BillingClientImpl client;
    public String skuType;
    public ArrayList<RequestedSku> skus;
    public SkuDetailsResponseListener listener;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, ArrayList skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        final List<SkuDetails> found = new ArrayList<>();
        for (String json : PlayStore.products(skuType)) {
            SkuDetails details = new SkuDetails(json);
            for (RequestedSku sku : skus) {
                if (sku.sku.equals(details.getSku())) {
                    found.add(details);
                }
            }
        }
        client.uiThreadHandler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, found));
        return null;
    }
}
