// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: the SKU details query: the requested products of stubs.billing.PlayStore.
package c.b.a.a;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.billing.PlayStore;

public class s implements Callable<Void> {
    public b_2 client;
    public String skuType;
    public ArrayList<o> skus;
    public i listener;

    public s(b_2 client, String skuType, ArrayList skus, i listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        final List<h> found = new ArrayList<>();
        for (String json : PlayStore.products(skuType)) {
            h details = new h(json);
            for (o sku : skus) {
                if (sku.a.equals(details.a())) {
                    found.add(details);
                }
            }
        }
        client.c_4.post(() -> listener.a(n.i, found));
        return null;
    }
}
