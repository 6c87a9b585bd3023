package lib.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

import app.greetings.ads.NativeAdListener;
import lib.common.callback.HelperCallbacks;
import lib.common.callback.HelperEvents;

/**
 * Ad and screen helper of a screen: banner and interstitial ads, messages, dialogs. The helpers
 * that other screens name differently extend it.
 */
public class AppHelper {
    public static final Random random = new Random();
    public Activity activity;
    public Context context;
    public HelperCallbacks callbacks;
    public HelperEvents events;

    public AppHelper(Activity activity, HelperCallbacks callbacks, HelperEvents events) {
        this.activity = activity;
        this.context = activity;
        this.callbacks = callbacks;
        this.events = events;
        if (callbacks != null) {
            callbacks.onCheckMultiWindow();
        }
    }

    public boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A random number from min to max, both included. */
    public int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * True when latest names a later version than current: their dot-separated numbers are
     * compared in turn, a missing one counting as 0; letters and a "-" suffix are ignored.
     */
    public static boolean isNewerVersion(String current, String latest) {
        String[] currentParts = current.replaceAll("-.*|[^0-9.]", "").split("\\."), latestParts = latest.replaceAll("-.*|[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, latestParts.length); i++) {
            int currentPart = i < currentParts.length && !currentParts[i].isEmpty() ? Integer.parseInt(currentParts[i]) : 0;
            int latestPart = i < latestParts.length && !latestParts[i].isEmpty() ? Integer.parseInt(latestParts[i]) : 0;
            if (currentPart != latestPart) {
                return currentPart < latestPart;
            }
        }
        return false;
    }

    /** Shows the error; its button closes the screen. */
    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
    }

    /**
     * Shows an interstitial first when adEnabled and the ad removal is not bought, then calls back
     * onFinished(position, key).
     * The ad network's count of actions between ads (step) is the network's own affair.
     */
    public void launch(final int position, final String key, int step, boolean adEnabled) {
        if (!adEnabled || Config.adsRemoved) {
            callbacks.onFinished(position, key);
            return;
        }
        final MaxInterstitialAd ad = new MaxInterstitialAd("interstitial", activity);
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
                ad.showAd();
            }

            @Override
            public void onAdHidden(String adUnitId) {
                callbacks.onFinished(position, key);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                callbacks.onFinished(position, key);
            }
        });
        ad.loadAd();
    }

    /** Loads a native ad into placeholder; with no ad (or the ad removal bought) both boxes are hidden. */
    public void loadAds(final LinearLayout adView, final FrameLayout placeholder) {
        if (Config.adsRemoved) {
            adView.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            return;
        }
        MaxNativeAdLoader loader = new MaxNativeAdLoader("native", activity);
        loader.setNativeAdListener(new NativeAdListener(this, placeholder) {
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                adView.setVisibility(View.GONE);
            }
        });
        loader.loadAd();
    }

    public void showMessage(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /** "1" personalised ads, "0" not: kept for the ad requests. */
    public void setAdPersonalization(String personalized) {
        Config.adPersonalization = personalized;
    }
}
