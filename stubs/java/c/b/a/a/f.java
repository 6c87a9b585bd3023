// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: Purchase.
package c.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class f {
    public JSONObject b;

    public f(String json) {
        try {
            b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }

    /** PurchasesResult */
    public static class a_2 {
        public List<f> a;
    }
}
