// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: BillingClientImpl. It connects at once, lists the products of
// stubs.billing.PlayStore, owns what PlayStore.owned holds, and a purchase never completes.
package c.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import stubs.billing.PlayStore;

public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int a;
    public String b;
    public Handler c_4 = new Handler(Looper.getMainLooper());
    public Context e;
    public g listener;
    /** subscriptions, extra buy params, pending purchases supported / enabled, offer tokens, API 15, multi-item */
    public boolean h = true, k = true, l, q, n_2, o, p;
    public ExecutorService executor = Executors.newCachedThreadPool();

    public b_2(String version, boolean enablePendingPurchases, Context context, g listener) {
        this.b = version == null ? "3.0.3" : version;
        this.q = enablePendingPurchases;
        this.e = context;
        this.listener = listener;
    }

    @Override
    public void b(final c_2 stateListener) {
        a = 2;
        c_4.post(() -> stateListener.a(n.i));
    }

    /** isReady */
    public boolean c() {
        return a == 2;
    }

    /** Runs the call off the main thread; onTimeout runs on handler if it is not done in time. */
    public Future e(Callable callable, long timeout, final Runnable onTimeout, Handler handler) {
        final Future future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    /** Delivers a result to the PurchasesUpdatedListener. */
    public void d(final e_2 result) {
        c_4.post(() -> listener.j(result, null));
    }

    @Override
    public f.a_2 a(String skuType) {
        f.a_2 result = new f.a_2();
        result.a = new ArrayList<>();
        for (String json : PlayStore.products(skuType)) {
            f purchase = new f(json);
            if (PlayStore.owned.contains(purchase.a())) {
                result.a.add(purchase);
            }
        }
        return result;
    }

    /** The store's answer to a buy request: the purchase sheet to show (stub: none). */
    public static Bundle buyIntent() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        return response;
    }
}
