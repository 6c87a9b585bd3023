// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: the plain buy request.
package c.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class r implements Callable<Bundle> {
    public r(b_2 client, h sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return b_2.buyIntent();
    }
}
