// Stand-in for AppLovin MAX (not served): callbacks of a full-screen ad.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(String adUnitId);

    void onAdHidden(String adUnitId);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
