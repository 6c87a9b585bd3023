// Stand-in for Google Mobile Ads (not served): the mediation adapters' initialiser (none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MediationAdapterInitializer {
    public static MediationAdapterInitializer instance;

    public void initialize(Context context, String appId) {
    }
}
