// Stand-in for AppLovin MAX (not served): callbacks of a native ad load.
package com.applovin.mediation.nativeAds;

import android.view.View;

import com.applovin.mediation.MaxError;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(View adView) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }
}
