package app.core.util;

import android.app.Activity;

import app.core.listener.ActionListener;
import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;

/** AppHelper of the WM image screen, and of the other versions' drawer and home screens. */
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

    public void navigate(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }

    public int getExitAdType(int min, int max) {
        return randomInt(min, max);
    }

    public void showAdThenOpen(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }

    /** The home screen's greeting for the hour is left out in landscape (it rebuilds on rotation). */
    public boolean skipGreeting() {
        return isLandscape();
    }
}
