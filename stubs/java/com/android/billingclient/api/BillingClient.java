// Stand-in for Play Billing (not served): the client the app talks to.
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract void startConnection(BillingClientStateListener listener);

    /** The purchases owned of a type ("inapp"). */
    public abstract Purchase.PurchasesResult queryPurchases(String skuType);
}
