/*
 * Runs the launch screen. When a network is active, onCreate writes app and device details into
 * the shared Config fields, opens a billing connection on the first such launch, picks one of two
 * content domain sets and starts a ConfigTask that is given this activity through a
 * ConfigLoadListener. The static helpers take the activity as an argument: initializeSdks sets up
 * the ad SDKs and reads the feature flag string, and checkForUpdate either opens Activity_Updated
 * or goes on to checkConsentThenProceed, which reaches launchMainScreen directly or after a
 * consent dialog. Offline, only an error dialog is shown. Process lifecycle events keep
 * Config.inBackground current while this observer is registered.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.adcolony.sdk.AdColony;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.InitializationStatusNotifier;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.MediationAdapterInitializer;
import com.google.android.gms.internal.ads.MobileAdsInitializationStatus;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.UiThread;
import com.google.android.gms.internal.ads.zzbes;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.privacy.PersonalInfoManager;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.common.callback.ConsentCallback;
import lib.common.callback.HelperCallbacks;
import lib.common.callback.HelperEvents;
import lib.common.task.ConfigTask;
import lib.common.ui.screens.support.AdsInitListener;
import lib.common.ui.screens.support.BillingConnectionListener;
import lib.common.ui.screens.support.ConfigLoadListener;
import lib.common.ui.screens.support.MoPubConsentListener;
import lib.common.ui.screens.support.MoPubInitListener;
import lib.common.util.AppHelper;
import lib.common.util.Config;
import lib.common.util.ConsentDialog;

import java.util.List;
import java.util.Objects;

public class Activity_Splash extends AppCompatActivity implements PurchasesUpdatedListener, LifecycleObserver {
    /**
     * Read from the gg_firstrun preference in onCreate; true until the first connected launch
     * writes false.
     */
    public boolean firstRun;
    /**
     * Created and started only on the connected path of onCreate.
     */
    public ConfigTask configTask;
    public ConfigTask secondaryTask;
    /**
     * Default shared preferences; holds the gg_firstrun and adFree flags.
     */
    public SharedPreferences prefs;
    /**
     * Built first in onCreate; the background, network check, error dialog, consent check and
     * launch calls all go through it.
     */
    public AppHelper startupManager;
    public boolean initialized = false;
    /**
     * Set by initializeSdks from MoPub; stays null when MoPub returns no manager.
     */
    public PersonalInfoManager personalInfoManager;

    /**
     * Sets up Google Mobile Ads, then AdColony and MoPub, then decodes Config.featureFlags into
     * the Config option fields. The same AdsInitListener is registered with the ads setting
     * manager in every branch except the already-initialized one.
     */
    public static void initializeSdks(Activity_Splash splash) {
        AdsInitListener adsInitListener = new AdsInitListener(splash);
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // All work inside this lock is serialized. When isInitializing is already true, a call only
        // adds its listener to the list. Otherwise isInitializing is set to true before the
        // listener is added and setup runs.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.initializationListeners.add(adsInitListener);
            } else if (settingManager.isInitialized) {
                // Already initialized: the status is fetched, but the new listener is neither
                // added nor notified here.
                settingManager.getInitializationStatus();
            } else {
                settingManager.isInitializing = true;
                settingManager.initializationListeners.add(adsInitListener);
                try {
                    // The adapter initializer is created once and shared through its static field.
                    if (MediationAdapterInitializer.instance == null) {
                        MediationAdapterInitializer.instance = new MediationAdapterInitializer();
                    }
                    MediationAdapterInitializer.instance.initialize(splash, null);
                    // connect runs before any use of settingManager.service below.
                    settingManager.connect(splash);
                    settingManager.service.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.service.setAdapterCreator(new MediationAdapterCreator());
                    settingManager.service.initialize();
                    settingManager.service.fetchAppSettings(null, new ObjectWrapper<>(null));
                    // The request configuration is sent only when one of its tags differs from -1.
                    if (settingManager.requestConfiguration.getTagForChildDirectedTreatment() != -1
                            || settingManager.requestConfiguration.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            settingManager.service.setRequestConfiguration(new zzbes(settingManager.requestConfiguration));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                    AdsFlags.initialize(splash);
                    // When the initialization flag is off and the version string does not end in
                    // 0, a status object is built here and the listener is notified on the UI
                    // thread by a posted InitializationStatusNotifier.
                    if (!ClientSingletons.instance.flags.get(AdsFlags.INITIALIZATION_ENABLED) && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new MobileAdsInitializationStatus(settingManager);
                        UiThread.handler.post(new InitializationStatusNotifier(settingManager, adsInitListener));
                    }
                } catch (RemoteException e) {
                    // isInitializing stays true after a failure, so later calls only add their
                    // listeners to the list.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Exactly two zone IDs go to AdColony, in this order.
        String[] zoneIds = new String[2];
        zoneIds[0] = Config.adNetworkZoneId1;
        zoneIds[1] = Config.adNetworkZoneId2;
        AdColony.configure(splash, null, Config.adNetworkAppId, zoneIds);
        // Any other consent status, null included, turns personalization on with "1".
        if ("NON_PERSONALIZED".equals(Config.consentStatus)) {
            splash.startupManager.setAdPersonalization("0");
        } else {
            splash.startupManager.setAdPersonalization("1");
        }
        // The MoPub init result goes to MoPubInitListener, which is given this activity.
        MoPub.initializeSdk(splash, new SdkConfiguration.Builder(Config.moPubAdUnitId).build(), new MoPubInitListener(splash));
        MoPubConsentListener consentListener = new MoPubConsentListener(splash);
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        splash.personalInfoManager = personalInformationManager;
        // The consent listener is subscribed only when MoPub returns a manager.
        if (personalInformationManager != null) {
            personalInformationManager.subscribeConsentStatusChangeListener(consentListener);
        }
        // Each character of the flag string switches one option, by position.
        for (int i = 0; i < Config.featureFlags.length(); i++) {
            // Only positions 0 to 5 are read; extra characters are ignored and a shorter string
            // leaves the later options at their earlier values. For example "101001" enables the
            // first and third options, disables the second and fifth, and sets sixthOptionValue to
            // 1, which enables the sixth.
            switch (i) {
                case 0:
                    Config.firstOptionEnabled = Config.featureFlags.substring(i, i + 1).equals("1");
                    break;
                case 1:
                    Config.secondOptionEnabled = Config.featureFlags.substring(i, i + 1).equals("1");
                    break;
                case 2:
                    Config.thirdOptionEnabled = Config.featureFlags.substring(i, i + 1).equals("1");
                    break;
                case 3:
                    // Position 3 is read but not used.
                    Config.featureFlags.substring(i, i + 1).equals("1");
                    break;
                case 4:
                    Config.fifthOptionEnabled = Config.featureFlags.substring(i, i + 1).equals("1");
                    break;
                case 5:
                    // Position 5 must be a digit, or Integer.parseInt throws NumberFormatException
                    // out of this method. A value above 0 enables the sixth option, while 0 leaves
                    // sixthOptionEnabled as it was.
                    if ((Config.sixthOptionValue = Integer.parseInt(Config.featureFlags.substring(i, i + 1))) > 0) {
                        Config.sixthOptionEnabled = true;
                    }
                    break;
            }
        }
    }

    /**
     * Versions are compared number by number (AppHelper.isNewerVersion). Only a strictly newer
     * latest version opens the update screen and finishes this activity.
     */
    public static void checkForUpdate(Activity_Splash splash) {
        // Update checking applies only when the recorded SDK level reaches
        // Config.minUpdateCheckSdk.
        boolean updateCheckSupported = Config.sdkInt >= Config.minUpdateCheckSdk;
        String currentVersion = Config.versionName;
        String latestVersion = Config.latestVersionName;
        // An unsupported SDK or a null or empty latest version skips straight to the consent
        // check.
        if (!(!updateCheckSupported || latestVersion == null || latestVersion.isEmpty())) {
            if (AppHelper.isNewerVersion(currentVersion, latestVersion)) {
                splash.startActivity(new Intent(splash.getBaseContext(), Activity_Updated.class));
                // Finishing keeps the splash off the back stack behind the update screen.
                splash.finish();
                return;
            }
        }
        splash.checkConsentThenProceed();
    }

    /**
     * Called from the consent dialog callback once consent is resolved, so it goes straight to the
     * main screen with no second consent check.
     */
    public static void continueLaunch(Activity_Splash splash) {
        splash.launchMainScreen();
    }

    /**
     * startupManager is built first because the background, the network check and the error dialog
     * below all depend on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        startupManager = new AppHelper(this, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                // isInMultiWindowMode exists from API level 24; on older devices
                // Config.multiWindowMode keeps its earlier value.
                if (Build.VERSION.SDK_INT >= 24) {
                    Config.multiWindowMode = isInMultiWindowMode();
                }
            }

            // Whatever code and message the helper reports, the main navigation screen opens and
            // the splash finishes.
            @Override
            public void onFinished(int i, String str) {
                Activity activity = Activity_Splash.this;
                activity.startActivity(new Intent(activity, NavigationDrawerMain.class));
                activity.finish();
            }
        }, new HelperEvents() {});
        boolean connected = false;
        // Registered here and removed in onDestroy, so the foreground and background handlers run
        // only while this activity lives.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        boolean landscape = startupManager.isLandscape();
        updateBackground(landscape);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true when the preference was never written.
        firstRun = prefs.getBoolean("gg_firstrun", true);
        // A null active network counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.startupManager.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean useFirstDomainSet = true;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        }

        if (connected) {
            try {
                // If the package lookup throws, the Config fields after it in this block stay
                // unset, but the launch still goes on.
                Config.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                Config.packageName = getApplicationContext().getPackageName();
                Config.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Config.sdkInt = Build.VERSION.SDK_INT;
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                Config.countryIso = telephonyManager.getNetworkCountryIso();
                updateNetworkType();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ((LinearLayout) findViewById(R.id.Ver)).setVisibility(View.GONE);
            // Only the first connected launch opens a billing connection. The flag is written
            // false right away, before the connection reports back, so later launches read adFree
            // instead.
            if (this.firstRun) {
                BillingClient billingClient = new BillingClientImpl(null, true, this, this);
                billingClient.startConnection(new BillingConnectionListener(this, billingClient));
                prefs.edit().putBoolean("gg_firstrun", false).apply();
            } else {
                Config.adsRemoved = prefs.getBoolean("adFree", false);
            }
            // A result of 0 or 1 keeps the first domain set; any other value switches to the
            // second, which swaps the primary and secondary hosts and their extensions.
            int domainChoice = startupManager.randomInt(0, 3);
            if (!(domainChoice == 0 || (domainChoice == 1))) useFirstDomainSet = false;
            if (useFirstDomainSet) {
                Config.baseUrl = "http://content.primary.example";
                Config.mainExtension = ".1J";
                Config.dataDomain = "http://content.primary.example";
                Config.fallbackDomain = "http://content.secondary.example";
                Config.dataExtension = ".1J";
                Config.fallbackExtension = ".2H";
            } else {
                Config.baseUrl = "http://content.secondary.example";
                Config.mainExtension = ".1H";
                Config.dataDomain = "http://content.secondary.example";
                Config.fallbackDomain = "http://content.primary.example";
                Config.dataExtension = ".1H";
                Config.fallbackExtension = ".2J";
            }
            configTask = new ConfigTask(new ConfigLoadListener(this));
            configTask.execute();
            // Returning here keeps the connected path from reaching the no-internet dialog.
            return;
        }
        // Offline launches end here: no SDKs, config load or billing connection are started.
        startupManager.showErrorDialog(
                "Error[0]: " + getString(R.string.no_internet),
                getString(R.string.no_internet_chk));
    }

    /**
     * The consent dialog appears only at SDK level 18 or above when the consent library's debug
     * geography is EEA; every other case launches at once. Both paths end in launchMainScreen.
     */
    public final void checkConsentThenProceed() {
        if ((Config.sdkInt >= 18) && ConsentInformation.getInstance(startupManager.context).getDebugGeography() == DebugGeography.DEBUG_GEOGRAPHY_EEA) {
            new ConsentDialog(this, new ConsentCallback() {
                @Override
                public void onConsentResolved() {
                    Activity_Splash.continueLaunch(Activity_Splash.this);
                }
            }).show();
        } else {
            launchMainScreen();
        }
    }

    /**
     * On API level 21 and above the first feature option is passed on; older devices always pass 0
     * and false.
     */
    public final void launchMainScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            startupManager.launch(0, "", 1, Config.firstOptionEnabled);
        } else {
            startupManager.launch(0, "", 0, false);
        }
    }

    /**
     * Mobile wins over Wi-Fi. If neither is connected or connecting, networkType keeps its previous
     * value.
     */
    public final void updateNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a mobile or Wi-Fi radio return no info for that type.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Null info gives a null state, which matches neither check below.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
            Config.networkType = "m";
        } else if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            Config.networkType = "w";
        }
    }

    /**
     * Landscape uses the banner image and portrait the splash image. Called from onCreate with the
     * helper's orientation and from onConfigurationChanged.
     */
    public final void updateBackground(boolean landscape) {
        Resources resources;
        int i;
        RelativeLayout relativeLayout = findViewById(R.id.RelativeLayout1);
        if (landscape) {
            resources = getResources();
            i = R.drawable.bg_banner;
        } else {
            resources = getResources();
            i = R.drawable.splash;
        }
        relativeLayout.setBackground(resources.getDrawable(i));
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated and onCreate sets the background.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // An undefined orientation leaves the background unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateBackground(true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateBackground(false);
        }
    }

    /**
     * Only response code 7 is acted on: it stores adFree in the preferences, which later launches
     * read in onCreate, and sets Config.adsRemoved for this run. The purchase list is not read.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 7) {
            prefs.edit().putBoolean("adFree", true).apply();
            Config.adsRemoved = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    /**
     * ProcessLifecycleOwner reports start and stop for the whole process, not only for this
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Config.inBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Config.inBackground = true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
