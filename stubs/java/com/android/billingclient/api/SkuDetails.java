// Stand-in for Play Billing 3.x (not served): a product as the store lists it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public String originalJson;
    public JSONObject parsedJson;

    public SkuDetails(String json) throws JSONException {
        originalJson = json;
        parsedJson = new JSONObject(json);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    public String getSkuPackageName() {
        return parsedJson.optString("packageName");
    }
}
