// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: the buy request with extra params.
package c.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class w implements Callable<Bundle> {
    public w(b_2 client, int apiVersion, h sku, String skuType, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return b_2.buyIntent();
    }
}
