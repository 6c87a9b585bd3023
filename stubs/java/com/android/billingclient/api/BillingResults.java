// Stand-in for Play Billing 3.x (not served): the results that the client gives.
package com.android.billingclient.api;

public class BillingResults {
    public static final BillingResult SKU_TYPE_EMPTY = of(5), EXTRA_PARAMS_NOT_SUPPORTED = of(-2),
            OFFER_ID_TOKEN_NOT_SUPPORTED = of(-2), ERROR = of(6), OK = of(0), SERVICE_DISCONNECTED = of(-1),
            SERVICE_TIMEOUT = of(-3), SUBSCRIPTIONS_NOT_SUPPORTED = of(-2), MULTI_ITEM_NOT_SUPPORTED = of(-2);

    private static BillingResult of(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
