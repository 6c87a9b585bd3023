package app.greetings.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import lib.common.util.AppHelper;

/** Native ad of an exit dialog: shown in the placeholder; with no ad the placeholder is hidden. */
public class NativeAdListener extends MaxNativeAdListener {
    public AppHelper helper;
    public FrameLayout placeholder;

    public NativeAdListener(AppHelper helper, FrameLayout placeholder) {
        this.helper = helper;
        this.placeholder = placeholder;
    }

    @Override
    public void onNativeAdLoaded(View ad) {
        placeholder.removeAllViews();
        placeholder.addView(ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        placeholder.setVisibility(View.GONE);
    }
}
