// Stand-in for Google Mobile Ads (not served), its MobileAdsSettingManager that the splash inlines:
// initialisation completes at once and calls the listeners back.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public boolean isInitializing, isInitialized;
    public final ArrayList<OnInitializationCompleteListener> initializationListeners = new ArrayList<>();
    public Service service;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();
    public InitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK's version. */
    public String getVersionString() {
        return "20.2.1";
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    /** Connects to the SDK's service. */
    public void connect(Context context) {
        service = new Service();
    }

    /** The SDK's service: initialize completes at once. */
    public static class Service {
        private InitializationCallback callback;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(MediationAdapterCreator adapterCreator) throws RemoteException {
        }

        public void initialize() throws RemoteException {
            callback.onInitializationComplete();
        }

        public void fetchAppSettings(String appId, ObjectWrapper<?> context) throws RemoteException {
        }

        public void setRequestConfiguration(zzbes configuration) throws RemoteException {
        }
    }
}
