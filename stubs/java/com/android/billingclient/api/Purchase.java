// Stand-in for Play Billing (not served): a product the user owns.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    private final JSONObject parsedJson;

    public Purchase(String json) {
        try {
            parsedJson = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        public PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
