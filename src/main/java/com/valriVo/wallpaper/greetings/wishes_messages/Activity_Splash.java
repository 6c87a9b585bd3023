/*
 * Launch screen that collects device, package and network details into the shared AppConfig
 * fields, picks one of two server sets and starts a ConfigTask whose SplashConfigCallback is given
 * this activity. checkForUpdate either opens Activity_Updated or moves on to
 * checkConsentThenContinue, which may show a ConsentDialog before proceedToAds asks the AppHelper
 * for an ad. initializeAds starts the ad SDKs and decodes the feature string into AppConfig flags.
 * The AppHelper built in onCreate opens NavigationDrawerMain when its onComplete fires, and a
 * process-wide lifecycle observer keeps AppConfig.inBackground current.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.MobileAds;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.common.helper.AppConfig;
import lib.common.helper.AppHelper;
import lib.common.util.ConsentDialog;
import app.core.callback.ActionCallback;
import lib.common.callback.ConsentCallback;
import lib.common.callback.HelperEvents;
import lib.common.task.ConfigTask;
import lib.common.ui.wallpaper.components.SplashAdsInitListener;
import lib.common.ui.wallpaper.components.SplashConfigCallback;
import lib.sdk.loader.SdkLoader;

import java.util.Calendar;
import java.util.Objects;

public class Activity_Splash extends AppCompatActivity implements LifecycleObserver {
    public static final int START_INDEX = 0;
    public SharedPreferences preferences;
    /**
     * Created in onCreate and used by the ad, consent and error-dialog steps, so none of those may
     * run before onCreate.
     */
    public AppHelper consentManager;
    /**
     * Read from the "gg_firstrun" preference, defaulting to true when the key was never stored;
     * nothing in this class writes it back.
     */
    public boolean firstRun;
    public ConfigTask versionCheckTask, secondaryTask;
    public boolean ready = false;

    /**
     * Personalization is off ("0") only for the exact status "NON_PERSONALIZED"; any other value,
     * null included, sends "1" because equals is called on the literal.
     */
    public static void initializeAds(Activity_Splash splash) {
        MobileAds.initialize(splash, new SplashAdsInitListener(splash));
        SdkLoader.init(splash, null, AppConfig.adNetworkAppId);
        boolean nonPersonalized = "NON_PERSONALIZED".equals(AppConfig.consentStatus);
        splash.consentManager.setPersonalizedAds(nonPersonalized ? "0" : "1");

        // Each position of the feature string holds one setting: '0' turns it off, the sixth is a count.
        for (int i = 0; i < AppConfig.featureFlags.length(); i++) {
            // A string shorter than six characters leaves the settings for the missing positions
            // unchanged, and characters past the sixth are ignored.
            char flag = AppConfig.featureFlags.charAt(i);
            if (i == 0) {
                AppConfig.firstOptionEnabled = flag != '0';
            } else if (i == 1) {
                AppConfig.secondOptionEnabled = flag != '0';
            } else if (i == 2) {
                AppConfig.thirdOptionEnabled = flag != '0';
            } else if (i == 3) {
                AppConfig.fourthOptionEnabled = flag != '0';
            } else if (i == 4) {
                AppConfig.fifthOptionEnabled = flag != '0';
            } else if (i == 5) {
                // Example: "101003" turns the first and third options on, the second, fourth and
                // fifth off, and here sets the value to 3 and enables the sixth; a non-digit at
                // this position makes parseInt throw NumberFormatException.
                AppConfig.sixthOptionValue = Integer.parseInt(String.valueOf(flag));
                // A count of 0 leaves sixthOptionEnabled as it was, since nothing here sets it
                // back to false.
                if (AppConfig.sixthOptionValue > 0) {
                    AppConfig.sixthOptionEnabled = true;
                }
            }
        }
    }

    /**
     * The check needs sdkInt, which only onCreate's connected branch fills, to reach
     * minUpdateCheckSdk, and latestVersionName must be non-empty and newer than the installed
     * versionName.
     */
    public static void checkForUpdate(Activity_Splash splash) {
        if (AppConfig.sdkInt >= AppConfig.minUpdateCheckSdk) {
            String current = AppConfig.versionName;
            String latest = AppConfig.latestVersionName;
            if (latest != null && !latest.isEmpty()
                    && AppHelper.isNewerVersion(current, latest)) {
                splash.startActivity(new Intent(splash.getBaseContext(), Activity_Updated.class));
                splash.finish();
                // Returning skips the consent and ad steps because this activity is already
                // finishing.
                return;
            }
        }
        splash.checkConsentThenContinue();
    }

    /**
     * The dialog appears only on API 18+ when the consent library's debug geography is EEA; then
     * proceedToAds waits for onConsentResolved, otherwise it runs at once.
     */
    public final void checkConsentThenContinue() {
        if (AppConfig.sdkInt >= 18
                && ConsentInformation.getInstance(consentManager.context).getDebugGeography() == DebugGeography.DEBUG_GEOGRAPHY_EEA) {
            new ConsentDialog(this, consentManager, new ConsentCallback() {
                @Override
                public void onConsentResolved() {
                    proceedToAds();
                }
            }).show();
        } else {
            proceedToAds();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // onComplete ignores its arguments and always moves on to NavigationDrawerMain, finishing
        // the splash so Back does not return to it.
        consentManager = new AppHelper(this, new ActionCallback() {
            @Override
            public void onComplete(int e, String s) {
                Objects.requireNonNull(Activity_Splash.this).startActivity(new Intent(Activity_Splash.this, NavigationDrawerMain.class));
                Objects.requireNonNull(Activity_Splash.this).finish();
            }

            @Override
            public void onStart() {
                // isInMultiWindowMode exists from API 24, so older devices keep the previous
                // multiWindowMode value.
                if (Build.VERSION.SDK_INT >= 24) {
                    AppConfig.multiWindowMode = isInMultiWindowMode();
                }
            }
        }, new HelperEvents() {});

        // Observes the process lifecycle, not this activity's, so the ON_START/ON_STOP handlers
        // below track the whole app; onDestroy removes it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        setSplashBackground(consentManager.isLandscape());

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        firstRun = preferences.getBoolean("gg_firstrun", true);

        ConnectivityManager connManager = (ConnectivityManager) consentManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A null active network counts as offline, so the else branch shows the no-internet dialog
        // and no config task starts.
        boolean isConnectedWithInternet = networkInfo != null && networkInfo.isConnected();

        if (isConnectedWithInternet) {
            // If getPackageInfo throws, the fields after it in this block and the network type
            // stay unset, yet the task below still starts.
            try {
                AppConfig.versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                AppConfig.packageName = this.getApplicationContext().getPackageName();
                AppConfig.versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                AppConfig.sdkInt = Build.VERSION.SDK_INT;
                AppConfig.countryIso = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
                AppConfig.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                updateNetworkType();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            LinearLayout Ver = findViewById(R.id.Ver);
            Ver.setVisibility(View.GONE);
            AppConfig.buildChannel = "P";

            // Choose which of the two server sets is used first
            int serverChoice = consentManager.randomBetween(0, 3);
            // Example: a choice of 0 or 1 uses server one with ".1J" as main and data extension
            // and ".2H" for the fallback on server two; any other value uses the mirror set, so
            // the fallback domain is always the other server.
            boolean useFirstServerSet = serverChoice == 0 || serverChoice == 1;

            if (useFirstServerSet) {
                AppConfig.baseUrl = "http://server-one.example";
                AppConfig.mainExtension = ".1J";
                AppConfig.dataDomain = "http://server-one.example";
                AppConfig.fallbackDomain = "http://server-two.example";
                AppConfig.dataExtension = ".1J";
                AppConfig.fallbackExtension = ".2H";
            } else {
                AppConfig.baseUrl = "http://server-two.example";
                AppConfig.mainExtension = ".1H";
                AppConfig.dataDomain = "http://server-two.example";
                AppConfig.fallbackDomain = "http://server-one.example";
                AppConfig.dataExtension = ".1H";
                AppConfig.fallbackExtension = ".2J";
            }

            versionCheckTask = new ConfigTask(new SplashConfigCallback(this));
            versionCheckTask.execute();

        } else {
            consentManager.showErrorDialog("Error[0]: " + getString(R.string.no_internet), getString(R.string.no_internet_chk));
        }
    }

    /**
     * API 21+ passes 1 and the first feature flag decoded in initializeAds; older devices pass 0
     * and false.
     */
    public final void proceedToAds() {
        if (Build.VERSION.SDK_INT >= 21) {
            consentManager.showAd(START_INDEX, "", 1, AppConfig.firstOptionEnabled);
        } else {
            consentManager.showAd(START_INDEX, "", 0, false);
        }
    }

    /**
     * Starts at "na", becomes "m" for a connected or connecting mobile network, and wifi is
     * checked last so it wins: with both connected the result is "w". A null NetworkInfo counts as
     * not connected.
     */
    public final void updateNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State network = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        AppConfig.networkType = "na";
        if (network == NetworkInfo.State.CONNECTED || network == NetworkInfo.State.CONNECTING) AppConfig.networkType = "m";
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) AppConfig.networkType = "w";
    }

    public final void setSplashBackground(boolean showBanner) {
        RelativeLayout layout = findViewById(R.id.RelativeLayout1);
        Resources res = getResources();
        Drawable bg = showBanner
                ? res.getDrawable(R.drawable.bg_banner)
                : res.getDrawable(R.drawable.splash);
        layout.setBackground(bg);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait change the background; an undefined orientation keeps the
        // current one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setSplashBackground(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSplashBackground(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The process lifecycle outlives this activity, so without removal it would keep calling
        // into a destroyed screen.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    /**
     * ON_STOP arrives when the app's last visible activity stops and ON_START when one starts
     * again, so inBackground describes the whole app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMoveToBackground() {
        AppConfig.inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppConfig.inBackground = false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
