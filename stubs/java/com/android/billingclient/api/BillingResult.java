// Stand-in for Play Billing (not served): a response code (a), 0 = OK, 7 = item already owned.
package com.android.billingclient.api;

public class BillingResult {
    public int a;
}
