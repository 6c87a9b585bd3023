// Stand-in for Google Mobile Ads (not served), its obfuscated MobileAdsSettingManager that the
// splash inlines: initialisation completes at once and calls the listeners back.
package c.d.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbes;

import java.util.ArrayList;

public class ep {
    private static ep instance;
    public final Object b_4 = new Object();
    /** d: initialising, e: initialised. */
    public boolean d, e;
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public Service c_4;
    public RequestConfiguration f = new RequestConfiguration();
    public InitializationStatus g;

    public static ep a() {
        if (instance == null) {
            instance = new ep();
        }
        return instance;
    }

    /** The SDK's version. */
    public String b() {
        return "20.2.1";
    }

    public InitializationStatus c() {
        return g;
    }

    /** Connects to the SDK's service. */
    public void d(Context context) {
        c_4 = new Service();
    }

    /** The SDK's service: initialize (b) completes at once. */
    public static class Service {
        private dp callback;

        public void Z2(dp callback) {
            this.callback = callback;
        }

        public void H2(v00 adapterCreator) {
        }

        public void b() {
            callback.a();
        }

        public void D2(String appId, ObjectWrapper<?> context) {
        }

        public void M0(zzbes configuration) {
        }
    }
}
