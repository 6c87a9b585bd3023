// Stand-in for Google Mobile Ads (not served): the request configuration as sent to the SDK's service.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class zzbes {
    public final RequestConfiguration configuration;

    public zzbes(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
