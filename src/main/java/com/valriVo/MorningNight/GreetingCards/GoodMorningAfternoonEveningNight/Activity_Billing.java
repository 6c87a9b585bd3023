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

import c.b.a.a.d_2;
import c.b.a.a.e_2;
import c.b.a.a.f;
import c.b.a.a.g;
import c.b.a.a.h;
import c.b.a.a.i;
import c.b.a.a.n;
import c.b.a.a.o;
import c.b.a.a.r;
import c.b.a.a.s;
import c.b.a.a.u;
import c.b.a.a.w;

import com.android.billingclient.api.ProxyBillingActivity;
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

public class Activity_Billing extends AppCompatActivity implements g {
    public static c.b.a.a.a_2 billingClient;
    public Toolbar toolbar;
    public static SharedPreferences prefs;
    public AdHelper adHelper;
    public TextView priceText;
    public String price;
    public Button buyButton;
    public h skuDetails;

    @Override
    public void j(e_2 billingResult, List<f> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            for (f purchase : purchases) {
                if (purchase.a().equals("gad_en1_remove_ads")){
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
        billingClient = new c.b.a.a.b_2(null, true, this, this);
        billingClient.b(new c.b.a.a.c_2() {
            @Override
            public void b() {

            }

            @Override
            public void a(e_2 billingResult) {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("gad_en1_remove_ads");
                i skuDetailsResponseListener = new i() {

                    public void a (e_2 billingResult, List<h> skuDetailsList){
                        if (billingResult.a == 0 && skuDetailsList != null) {
                            for (h details : skuDetailsList) {
                                skuDetails = details;
                                String sku = details.a();
                                String price = details.b.optString("price");
                                if ("gad_en1_remove_ads".equals(sku)) {
                                    Activity_Billing.this.price = price;
                                    priceText.setText("Price: " + Activity_Billing.this.price);
                                }
                            }
                        }

                    }
                };
                c.b.a.a.b_2 client = (c.b.a.a.b_2) billingClient;
                String skuType = "inapp";
                if (!client.c()) {
                    skuDetailsResponseListener.a(n.j, null);
                } else if (TextUtils.isEmpty(skuType)) {
                    c.d.b.a.e.e.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    skuDetailsResponseListener.a(n.e, null);
                } else {
                    final ArrayList requestedSkus = new ArrayList();
                    for (String str : skuList) {
                        if (TextUtils.isEmpty(str)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        requestedSkus.add(new o(str));
                    }
                    Future future = client.e(new s(client, skuType, requestedSkus, skuDetailsResponseListener), 30000L,
                            new u(skuDetailsResponseListener),
                            Looper.myLooper() == null ? client.c_4 : new Handler(Looper.myLooper()));
                    if (future == null) {
                        skuDetailsResponseListener.a((client.a == 0 || client.a == 3) ? n.j : n.h, null);
                    }
                }
            }
        });
        buyButton = findViewById(R.id.buyButton);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final h skuDetails = Activity_Billing.this.skuDetails;
                final ArrayList detailsList = new ArrayList();
                detailsList.add(skuDetails);
                if (detailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                //  Source code tests if any parameters are null.
                int size = detailsList.size();
                for (int i = 0; i < size; i++) {
                    if (((h) detailsList.get(i)) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                if (detailsList.size() > 1) {
                    h firstDetails = (h) detailsList.get(0);

                    String skuType = firstDetails.b();
                    int typeCount = detailsList.size();
                    for (int i2 = 0; i2 < typeCount; i2++) {
                        h otherDetails = (h) detailsList.get(i2);

                        if (!skuType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs") && !skuType.equals(otherDetails.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String skuPackageName = firstDetails.c();
                    int packageCount = detailsList.size();
                    for (int i3 = 0; i3 < packageCount; i3++) {
                        h otherDetails = (h) detailsList.get(i3);
                        if (!skuType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs") && !skuPackageName.equals(otherDetails.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }

                    }

                }

                d_2 builder = new d_2();
                builder.a = !((h) detailsList.get(0)).c().isEmpty();
                builder.b = null;
                builder.d = null;
                builder.c = null;
                builder.e = 0;
                builder.f = detailsList;
                builder.g = false;

                Activity activity = Activity_Billing.this;
                c.b.a.a.b_2 client = (c.b.a.a.b_2) billingClient;
                if (!client.c()) {
                    client.d(n.j);
                    return;
                }
                final ArrayList purchaseItems = new ArrayList();
                purchaseItems.addAll(builder.f);
                final h firstSku = (h) purchaseItems.get(0);
                String itemType = firstSku.b();
                if (itemType.equals("subs") && !client.h) {
                    c.d.b.a.e.e.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                    client.d(n.l);
                    return;
                }
                boolean hasExtraParams = builder.g || builder.b != null || builder.d != null || builder.e != 0 || builder.a;
                if (hasExtraParams && !client.k) {
                    c.d.b.a.e.e.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.d(n.f);
                    return;
                }
                if (purchaseItems.size() > 1 && !client.p) {
                    c.d.b.a.e.e.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.d(n.m);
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
                c.d.b.a.e.e.a_2.e("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 41 + itemType.length())
                        .append("Constructing buy intent for ").append(skuString)
                        .append(", item type: ").append(itemType).toString());
                Callable callable;

                if (client.k)
                {
                    final boolean pendingSupported = client.l;
                    final boolean pendingEnabled = client.q;
                    Bundle params = new Bundle();
                    params.putString("playBillingLibraryVersion", client.b);
                    if (builder.e != 0) {
                        params.putInt("prorationMode", builder.e);
                    }
                    if (!TextUtils.isEmpty(builder.b)) {
                        params.putString("accountId", builder.b);
                    }
                    if (!TextUtils.isEmpty(builder.d)) {
                        params.putString("obfuscatedProfileId", builder.d);
                    }
                    if (builder.g) {
                        params.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(builder.c)) {
                        params.putString("oldSkuPurchaseToken", builder.c);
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
                        h details = (h) purchaseItems.get(i5);
                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                        }
                        String originalJson = details.a;
                        String offerIdToken = "";
                        try {
                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                        } catch (JSONException ignored) {
                        }
                        String offerId = details.b.optString("offer_id");
                        int offerType = details.b.optInt("offer_type");
                        String serializedDocid = details.b.optString("serializedDocid");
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
                        if (!client.n_2) {
                            client.d(n.g);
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
                    boolean noPackageName = TextUtils.isEmpty(firstSku.c());
                    if (!noPackageName) {
                        params.putString("skuPackageName", firstSku.c());
                    }
                    if (!TextUtils.isEmpty(null)) {
                        params.putString("accountName", null);

                    }
                    if (purchaseItems.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(purchaseItems.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseItems.size() - 1);
                        for (int i6 = 1; i6 < purchaseItems.size(); i6++) {
                            additionalSkus.add(((h) purchaseItems.get(i6)).a());
                            additionalSkuTypes.add(((h) purchaseItems.get(i6)).b());
                        }
                        params.putStringArrayList("additionalSkus", additionalSkus);
                        params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);

                    }
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        params.putString("proxyPackage", stringExtra);
                        try {
                            params.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            params.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    int apiVersion;
                    if (client.o && !noPackageName) {
                        apiVersion = 15;
                    } else if (!client.l) {
                        apiVersion = builder.g ? 7 : 6;
                    } else {
                        apiVersion = 9;
                    }
                    callable = new w(client, apiVersion, firstSku, itemType, builder, params);
                }
                else {
                    callable = new r(client, firstSku, itemType);
                }
                Future future = client.e(callable, 5000L, null, client.c_4);
                try {
                    final Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = c.d.b.a.e.e.a_2.a(response, "BillingClient");
                    c.d.b.a.e.e.a_2.d(response, "BillingClient");
                    if (responseCode != 0) {
                        c.d.b.a.e.e.a_2.f("BillingClient", new StringBuilder(52)
                                .append("Unable to buy item, Error response code: ").append(responseCode).toString());
                        e_2 errorResult = new e_2();
                        errorResult.a = responseCode;
                        client.d(errorResult);
                        return;
                    }
                    final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException | CancellationException ex) {
                    c.d.b.a.e.e.a_2.f("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 68)
                            .append("Time out while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString());
                    client.d(n.k);
                    return;
                } catch (Exception ex) {
                    c.d.b.a.e.e.a_2.f("BillingClient", new StringBuilder(String.valueOf(skuString).length() + 69)
                            .append("Exception while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString());
                    client.d(n.j);
                    return;
                }
                e_2 okResult = n.i;
            }
        });
        f.a_2 queryResultInApp = billingClient.a("inapp");

        if (queryResultInApp != null) {
            List<f> purchasesInApp = queryResultInApp.a;
            if (purchasesInApp != null && !purchasesInApp.isEmpty()) {
                for (f purchase : purchasesInApp) {
                    if (purchase.a().equals("gad_en1_remove_ads")) {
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

    public void setAdFreeState(Boolean true_false){
        TextView text_purchase = findViewById(R.id.text_purchase);
        if (true_false){
            AdConfig.adsRemoved = true;
            text_purchase.setText("Thank you for Purchased.\n Please restart app to refresh ads configuration.");
        } else {
            AdConfig.adsRemoved = false;

        }

    }
}
