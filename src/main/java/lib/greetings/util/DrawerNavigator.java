package lib.greetings.util;

import android.app.Activity;
import android.content.Context;

/** Ad and screen helper of the category, privacy and consent screens. */
public class DrawerNavigator {
    public Activity activity;
    public Context context;

    public DrawerNavigator(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
