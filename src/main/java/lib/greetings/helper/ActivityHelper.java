package lib.greetings.helper;

import android.app.Activity;

import lib.common.util.AppHelper;

/** Screen helper of the category items screen (the screen keeps no reference to it). */
public class ActivityHelper extends AppHelper {
    public ActivityHelper(Activity activity) {
        super(activity, null, null);
    }
}
