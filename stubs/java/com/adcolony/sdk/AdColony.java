// Stand-in for AdColony (not served): configure takes the app and zone ids; no ad is ever shown.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    public static boolean configure(Activity activity, Object options, String appId, String... zoneIds) {
        return true;
    }
}
