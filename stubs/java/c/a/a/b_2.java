// Stand-in for AdColony (not served), its obfuscated AdColony class: configure takes the app and
// zone ids; no ad is ever shown.
package c.a.a;

import android.app.Activity;

public class b_2 {
    public static boolean b(Activity activity, Object options, String appId, String... zoneIds) {
        return true;
    }
}
