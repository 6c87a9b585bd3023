// Stand-in for Play Billing 3.x (not served): the client that the splash and the billing screen
// use. It connects at once, lists the products of stubs.billing.PlayStore, owns what
// PlayStore.owned holds, and a purchase never completes.
package com.android.billingclient.api;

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

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int clientState;
    public String libraryVersion;
    public Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    public Context applicationContext;
    public PurchasesUpdatedListener listener;
    public boolean subscriptionsSupported = true, extraBuyParamsSupported = true, pendingPurchasesSupported,
            enablePendingPurchases, offerIdTokensSupported, skuPackageNameSupported, multiItemPurchasesSupported;
    public ExecutorService executor = Executors.newCachedThreadPool();

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.libraryVersion = version == null ? "3.0.3" : version;
        this.enablePendingPurchases = enablePendingPurchases;
        this.applicationContext = context;
        this.listener = listener;
    }

    @Override
    public void startConnection(final BillingClientStateListener stateListener) {
        clientState = 2;
        uiThreadHandler.post(() -> stateListener.onBillingSetupFinished(BillingResults.OK));
    }

    public boolean isReady() {
        return clientState == 2;
    }

    /** Runs the call off the main thread; onTimeout runs on handler if it is not done in time. */
    public Future executeAsync(Callable callable, long timeout, final Runnable onTimeout, Handler handler) {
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
    public void reportPurchasesUpdated(final BillingResult result) {
        uiThreadHandler.post(() -> listener.onPurchasesUpdated(result, null));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String json : PlayStore.products(skuType)) {
            Purchase purchase = new Purchase(json);
            if (PlayStore.owned.contains(purchase.getSku())) {
                purchases.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    /** The store's answer to a buy request: the purchase sheet to show (stub: none). */
    public static Bundle buyIntent() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        return response;
    }
}
