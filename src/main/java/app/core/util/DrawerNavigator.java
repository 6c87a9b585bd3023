package app.core.util;

import android.app.Activity;

import app.core.listener.ActionListener;
import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;

/** AppHelper of the WM image screen. */
public class DrawerNavigator extends AppHelper {
    public DrawerNavigator(Activity activity, final ActionListener listener) {
        super(activity, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                listener.onStart();
            }

            @Override
            public void onFinished(int position, String key) {
                listener.onAction(position, key);
            }
        }, null);
    }

    public void requestAction(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }
}
