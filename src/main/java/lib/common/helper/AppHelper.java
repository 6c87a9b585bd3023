package lib.common.helper;

import android.app.Activity;

import app.core.callback.ActionCallback;
import app.core.util.ActivityHelper;
import lib.common.callback.HelperEvents;

/** AppHelper of the other versions' splash. */
public class AppHelper extends ActivityHelper {
    public AppHelper(Activity activity, ActionCallback callback, HelperEvents events) {
        super(activity, callback);
        this.events = events;
    }

    public int randomBetween(int min, int max) {
        return randomInt(min, max);
    }

    public void showAd(int position, String key, int step, boolean adEnabled) {
        launch(position, key, step, adEnabled);
    }

    public void setPersonalizedAds(String personalized) {
        setAdPersonalization(personalized);
    }
}
