// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: SkuDetails.
package c.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    public String a;
    public JSONObject b;

    public h(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }

    /** getType */
    public String b() {
        return b.optString("type");
    }

    /** skuPackageName */
    public String c() {
        return b.optString("packageName");
    }
}
