// Stand-in for Google Mobile Ads (not served): the initialisation status.
package c.d.b.a.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class cp implements InitializationStatus {
    public final ep manager;

    public cp(ep manager) {
        this.manager = manager;
    }
}
