package app.core.util;

import android.app.Activity;

import app.core.ads.AdCallback;
import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;

/** AppHelper of the message screen. */
public class AdLoader extends AppHelper {
    public AdLoader(Activity activity, final AdCallback callback) {
        super(activity, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                callback.onStart();
            }

            @Override
            public void onFinished(int position, String key) {
                callback.onError(position, key);
            }
        }, null);
    }
}
