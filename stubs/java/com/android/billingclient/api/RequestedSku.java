// Stand-in for Play Billing 3.x (not served): a requested SKU.
package com.android.billingclient.api;

public class RequestedSku {
    public String sku;

    public RequestedSku(String sku) {
        this.sku = sku;
    }
}
