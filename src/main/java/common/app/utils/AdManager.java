package common.app.utils;

import android.app.Activity;

import lib.common.util.AppHelper;

/** AppHelper of the MN hub and zoom screens. */
public class AdManager extends AppHelper {
    public AdManager(Activity activity) {
        super(activity, null, null);
    }
}
