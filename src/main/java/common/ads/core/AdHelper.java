package common.ads.core;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.common.util.AppHelper;

/** Ad helper of the billing screen. */
public class AdHelper extends AppHelper {
    public AdHelper(Activity activity) {
        super(activity, null, null);
    }

    public void loadAd(LinearLayout adView, FrameLayout placeholder) {
        loadAds(adView, placeholder);
    }
}
