// Stand-in for Google Mobile Ads (not served): the initialisation status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class MobileAdsInitializationStatus implements InitializationStatus {
    public MobileAdsInitializationStatus(MobileAdsSettingManager manager) {
    }
}
