package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BuyIntentExtraParamsRequest;
import com.android.billingclient.api.BuyIntentRequest;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.RequestedSku;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsQuery;
import com.android.billingclient.api.SkuDetailsQueryTimeout;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import common.ads.core.AdConfig;
import common.ads.core.AdHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Billing extends AppCompatActivity implements PurchasesUpdatedListener {
    public static BillingClient billingClient;
    public Toolbar toolbar;
    public static SharedPreferences prefs;
    public AdHelper adHelper;
    public TextView priceText;
    public String price;
    public Button buyButton;
    public SkuDetails skuDetails;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals("gad_en1_remove_ads")){
                    prefs.edit().putBoolean("adFree", true).apply();
                    setAdFreeState(true);
                    buyButton.setText("Ad Removal Purchased");
                    buyButton.setEnabled(false);
                }
            }
        } else if (responseCode == 7) {
            prefs.edit().putBoolean("adFree", true).apply();
            setAdFreeState(true);
            buyButton.setText("Ad Removal Purchased");
            buyButton.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), NavigationDrawerMain.class));
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_billing);
        this.toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        priceText = findViewById(R.id.text_price);

        adHelper = new AdHelper(this);
        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        adHelper.loadAd(adView, fl_adplaceholder);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("gad_en1_remove_ads");
                SkuDetailsResponseListener skuDetailsResponseListener = new SkuDetailsResponseListener() {

                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList){
                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                            for (SkuDetails details : skuDetailsList) {
                                skuDetails = details;
                                String sku = details.getSku();
                                String price = details.parsedJson.optString("price");
                                if ("gad_en1_remove_ads".equals(sku)) {
                                    Activity_Billing.this.price = price;
                                    priceText.setText("Price: " + Activity_Billing.this.price);
                                }
                            }
                        }

                    }
                };
                BillingClientImpl client = (BillingClientImpl) billingClient;
                String skuType = "inapp";
                if (!client.isReady()) {
                    skuDetailsResponseListener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
                } else if (TextUtils.isEmpty(skuType)) {
                    BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    skuDetailsResponseListener.onSkuDetailsResponse(BillingResults.SKU_TYPE_EMPTY, null);
                } else {
                    final ArrayList requestedSkus = new ArrayList();
                    for (String str : skuList) {
                        if (TextUtils.isEmpty(str)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        requestedSkus.add(new RequestedSku(str));
                    }
                    Future future = client.executeAsync(new SkuDetailsQuery(client, skuType, requestedSkus, skuDetailsResponseListener), 30000L,
                            new SkuDetailsQueryTimeout(skuDetailsResponseListener),
                            Looper.myLooper() == null ? client.uiThreadHandler : new Handler(Looper.myLooper()));
                    if (future == null) {
                        skuDetailsResponseListener.onSkuDetailsResponse((client.clientState == 0 || client.clientState == 3) ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR, null);
                    }
                }
            }
        });
        buyButton = findViewById(R.id.buyButton);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SkuDetails skuDetails = Activity_Billing.this.skuDetails;
                final ArrayList detailsList = new ArrayList();
                detailsList.add(skuDetails);
                if (detailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                //  Source code tests if any parameters are null.
                int size = detailsList.size();
                for (int i = 0; i < size; i++) {
                    if (((SkuDetails) detailsList.get(i)) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                if (detailsList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) detailsList.get(0);

                    String skuType = firstDetails.getType();
                    int typeCount = detailsList.size();
                    for (int i2 = 0; i2 < typeCount; i2++) {
                        SkuDetails otherDetails = (SkuDetails) detailsList.get(i2);

                        if (!skuType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !skuType.equals(otherDetails.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String skuPackageName = firstDetails.getSkuPackageName();
                    int packageCount = detailsList.size();
                    for (int i3 = 0; i3 < packageCount; i3++) {
                        SkuDetails otherDetails = (SkuDetails) detailsList.get(i3);
                        if (!skuType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !skuPackageName.equals(otherDetails.getSkuPackageName())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }

                    }

                }

                BillingFlowParams flowParams = new BillingFlowParams();
                flowParams.hasSkuPackageName = !((SkuDetails) detailsList.get(0)).getSkuPackageName().isEmpty();
                flowParams.accountId = null;
                flowParams.profileId = null;
                flowParams.oldSkuPurchaseToken = null;
                flowParams.prorationMode = 0;
                flowParams.skuDetailsList = detailsList;
                flowParams.vrPurchaseFlow = false;

                Activity activity = Activity_Billing.this;
                BillingClientImpl client = (BillingClientImpl) billingClient;
                if (!client.isReady()) {
                    client.reportPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED);
                    return;
                }
                final ArrayList purchaseItems = new ArrayList();
                purchaseItems.addAll(flowParams.skuDetailsList);
                final SkuDetails firstSku = (SkuDetails) purchaseItems.get(0);
                String itemType = firstSku.getType();
                if (itemType.equals("subs") && !client.subscriptionsSupported) {
                    BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                    client.reportPurchasesUpdated(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED);
                    return;
                }
                boolean hasExtraParams = flowParams.vrPurchaseFlow || flowParams.accountId != null || flowParams.profileId != null || flowParams.prorationMode != 0 || flowParams.hasSkuPackageName;
                if (hasExtraParams && !client.extraBuyParamsSupported) {
                    BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.reportPurchasesUpdated(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED);
                    return;
                }
                if (purchaseItems.size() > 1 && !client.multiItemPurchasesSupported) {
                    BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.reportPurchasesUpdated(BillingResults.MULTI_ITEM_NOT_SUPPORTED);
                    return;
                }
                String description = "";
                for (int i4 = 0; i4 < purchaseItems.size(); i4++) {
                    String prefix = String.valueOf(description);
                    String next = String.valueOf(purchaseItems.get(i4));
                    description = new StringBuilder(prefix.length() + next.length()).append(prefix).append(next).toString();
                    if (i4 < purchaseItems.size() - 1) {
                        description = String.valueOf(description).concat(", ");
                    }
                }
                final String skuString = description;
                BillingHelper.logVerbose("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 41 + itemType.length())
                        .append("Constructing buy intent for ").append(skuString)
                        .append(", item type: ").append(itemType).toString());
                Callable callable;

                if (client.extraBuyParamsSupported)
                {
                    final boolean pendingSupported = client.pendingPurchasesSupported;
                    final boolean pendingEnabled = client.enablePendingPurchases;
                    Bundle params = new Bundle();
                    params.putString("playBillingLibraryVersion", client.libraryVersion);
                    if (flowParams.prorationMode != 0) {
                        params.putInt("prorationMode", flowParams.prorationMode);
                    }
                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                        params.putString("accountId", flowParams.accountId);
                    }
                    if (!TextUtils.isEmpty(flowParams.profileId)) {
                        params.putString("obfuscatedProfileId", flowParams.profileId);
                    }
                    if (flowParams.vrPurchaseFlow) {
                        params.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(flowParams.oldSkuPurchaseToken)) {
                        params.putString("oldSkuPurchaseToken", flowParams.oldSkuPurchaseToken);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putString("paymentsPurchaseParams", null);
                    }
                    if (pendingSupported && pendingEnabled) {
                        params.putBoolean("enablePendingPurchases", true);
                    }
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<String> serializedDocids = new ArrayList<>();
                    int itemCount = purchaseItems.size();
                    boolean hasOfferIdTokens = false;
                    boolean hasOfferIds = false;
                    boolean hasOfferTypes = false;
                    boolean hasSerializedDocids = false;

                    for (int i5 = 0; i5 < itemCount; i5++) {
                        SkuDetails details = (SkuDetails) purchaseItems.get(i5);
                        if (!details.parsedJson.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(details.parsedJson.optString("skuDetailsToken"));
                        }
                        String originalJson = details.originalJson;
                        String offerIdToken = "";
                        try {
                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                        } catch (JSONException ignored) {
                        }
                        String offerId = details.parsedJson.optString("offer_id");
                        int offerType = details.parsedJson.optInt("offer_type");
                        String serializedDocid = details.parsedJson.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferTypes |= offerType != 0;
                        hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                        serializedDocids.add(serializedDocid);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdTokens) {
                        if (!client.offerIdTokensSupported) {
                            client.reportPurchasesUpdated(BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED);
                            return;
                        }
                        params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);

                    }
                    if (hasOfferIds) {
                        params.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferTypes) {
                        params.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocids) {
                        params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);

                    }
                    boolean noPackageName = TextUtils.isEmpty(firstSku.getSkuPackageName());
                    if (!noPackageName) {
                        params.putString("skuPackageName", firstSku.getSkuPackageName());
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putString("accountName", null);

                    }
                    if (purchaseItems.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(purchaseItems.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseItems.size() - 1);
                        for (int i6 = 1; i6 < purchaseItems.size(); i6++) {
                            additionalSkus.add(((SkuDetails) purchaseItems.get(i6)).getSku());
                            additionalSkuTypes.add(((SkuDetails) purchaseItems.get(i6)).getType());
                        }
                        params.putStringArrayList("additionalSkus", additionalSkus);
                        params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);

                    }
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        params.putString("proxyPackage", stringExtra);
                        try {
                            params.putString("proxyPackageVersion", client.applicationContext.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            params.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    int apiVersion;
                    if (client.skuPackageNameSupported && !noPackageName) {
                        apiVersion = 15;
                    } else if (!client.pendingPurchasesSupported) {
                        apiVersion = flowParams.vrPurchaseFlow ? 7 : 6;
                    } else {
                        apiVersion = 9;
                    }
                    callable = new BuyIntentExtraParamsRequest(client, apiVersion, firstSku, itemType, flowParams, params);
                }
                else {
                    callable = new BuyIntentRequest(client, firstSku, itemType);
                }
                Future future = client.executeAsync(callable, 5000L, null, client.uiThreadHandler);
                try {
                    final Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = BillingHelper.getResponseCodeFromBundle(response, "BillingClient");
                    if (responseCode != 0) {
                        BillingHelper.logWarn("BillingClient", new StringBuilder(52)
                                .append("Unable to buy item, Error response code: ").append(responseCode).toString());
                        BillingResult errorResult = BillingResult.newBuilder().setResponseCode(responseCode).build();
                        client.reportPurchasesUpdated(errorResult);
                        return;
                    }
                    final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException | CancellationException ex) {
                    BillingHelper.logWarn("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 68)
                            .append("Time out while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString());
                    client.reportPurchasesUpdated(BillingResults.SERVICE_TIMEOUT);
                    return;
                } catch (Exception ex) {
                    BillingHelper.logWarn("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 69)
                            .append("Exception while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString());
                    client.reportPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED);
                    return;
                }
            }
        });
        Purchase.PurchasesResult queryResultInApp = billingClient.queryPurchases("inapp");

        if (queryResultInApp != null) {
            List<Purchase> purchasesInApp = queryResultInApp.getPurchasesList();
            if (purchasesInApp != null && !purchasesInApp.isEmpty()) {
                for (Purchase purchase : purchasesInApp) {
                    if (purchase.getSku().equals("gad_en1_remove_ads")) {
                        prefs.edit().putBoolean("adFree", true).apply();
                        setAdFreeState(true);
                        buyButton.setText("Ad Removal Purchased");
                        buyButton.setEnabled(false);
                    }
                }
            }
        }

        if (prefs.getBoolean("adFree", false)){
            buyButton.setText("Ad Removal Purchased");
            buyButton.setEnabled(false);
        }
    }

    public void setAdFreeState(Boolean adFree){
        TextView text_purchase = findViewById(R.id.text_purchase);
        if (adFree){
            AdConfig.adsRemoved = true;
            text_purchase.setText("Thank you for Purchased.\n Please restart app to refresh ads configuration.");
        } else {
            AdConfig.adsRemoved = false;

        }

    }
}
