package lib.common.ui.screens.support;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;

/**
 * First run: once billing is connected, an owned ad removal is reported to the splash as
 * "already owned" (7), which marks the app ad-free.
 */
public class BillingConnectionListener implements BillingClientStateListener {
    private final Activity_Splash splash;
    private final BillingClient billingClient;

    public BillingConnectionListener(Activity_Splash splash, BillingClient billingClient) {
        this.splash = splash;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != 0) {
            return;
        }
        Purchase.PurchasesResult owned = billingClient.queryPurchases("inapp");
        for (Purchase purchase : owned.getPurchasesList()) {
            if ("gad_en1_remove_ads".equals(purchase.getSku())) {
                BillingResult alreadyOwned = BillingResult.newBuilder().setResponseCode(7).build();
                splash.onPurchasesUpdated(alreadyOwned, owned.getPurchasesList());
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
