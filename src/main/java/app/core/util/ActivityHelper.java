package app.core.util;

import android.app.Activity;

import app.core.callback.ActionCallback;
import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;

/** AppHelper of the MN image screen. */
public class ActivityHelper extends AppHelper {
    public ActivityHelper(Activity activity, final ActionCallback callback) {
        super(activity, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                callback.onStart();
            }

            @Override
            public void onFinished(int position, String key) {
                callback.onComplete(position, key);
            }
        }, null);
    }

    public void showInterstitial(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }
}
