// Stand-in for the Play Store account behind Play Billing (not served), shared by the billing
// stand-ins: the products come from stubs/billing/products.json (one JSON object per product, as
// SkuDetails holds it); nothing is owned, and a purchase never completes. Only test code adds a
// product id to `owned`.
package stubs.billing;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlayStore {
    public static final File PRODUCTS = new File(System.getProperty("billing.products", "stubs/billing/products.json"));
    /** Product ids the account owns. */
    public static final Set<String> owned = ConcurrentHashMap.newKeySet();

    /** The JSON of each product of this type ("inapp", "subs"). */
    public static List<String> products(String type) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(new String(Files.readAllBytes(PRODUCTS.toPath()), "UTF-8"));
            for (int i = 0; i < all.length(); i++) {
                if (type.equals(all.getJSONObject(i).optString("type"))) {
                    list.add(all.getJSONObject(i).toString());
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
