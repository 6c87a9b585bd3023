// Stand-in for the ad SDK loader of the other versions' splash (not served; the counterpart of
// AdColony's configure): it takes the app's SDK key; no ad is ever shown.
package lib.sdk.loader;

import android.app.Activity;

public class SdkLoader {
    public static void init(Activity activity, Object options, String sdkKey) {
    }
}
