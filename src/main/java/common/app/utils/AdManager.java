package common.app.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import common.app.callbacks.NavigationCallback;
import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;

/** AppHelper of the MN hub and zoom screens. */
public class AdManager extends AppHelper {
    public AdManager(Activity activity) {
        super(activity, null, null);
    }

    public AdManager(Activity activity, final NavigationCallback callback) {
        super(activity, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                callback.onMultiWindowChanged();
            }

            @Override
            public void onFinished(int position, String key) {
                callback.onMenuItemSelected(position, key);
            }
        }, null);
    }

    public void showInterstitial(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }

    public int randomChoice(int min, int max) {
        return randomInt(min, max);
    }

    /** Native ad into the box's fl_adplaceholder. */
    public void loadBanner(LinearLayout adView) {
        loadAds(adView, adView.findViewById(R.id.fl_adplaceholder));
    }
}
