// Stand-in for Google Mobile Ads (not served): the initialisation callback, which tells the listeners.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationCallback {
    private final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        manager.isInitializing = false;
        manager.isInitialized = true;
        manager.initializationStatus = new MobileAdsInitializationStatus(manager);
        for (OnInitializationCompleteListener listener : manager.initializationListeners) {
            listener.onInitializationComplete(manager.initializationStatus);
        }
        manager.initializationListeners.clear();
    }
}
