// Stand-in for Google Mobile Ads (not served): the initialisation callback, which tells the listeners.
package c.d.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class dp {
    private final ep manager;

    public dp(ep manager) {
        this.manager = manager;
    }

    public void a() {
        manager.d = false;
        manager.e = true;
        manager.g = new cp(manager);
        for (OnInitializationCompleteListener listener : manager.a) {
            listener.onInitializationComplete(manager.g);
        }
        manager.a.clear();
    }
}
