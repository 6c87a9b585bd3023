// Stand-in for Play Billing 3.x (not served): the parameters of a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean hasSkuPackageName, vrPurchaseFlow;
    public String accountId, oldSkuPurchaseToken, profileId;
    public int prorationMode;
    public ArrayList skuDetailsList;
}
