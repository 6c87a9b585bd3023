// Stand-in for Google Mobile Ads (not served): gives a listener the manager's status.
package c.d.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class bp implements Runnable {
    private final ep manager;
    private final OnInitializationCompleteListener listener;

    public bp(ep manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
