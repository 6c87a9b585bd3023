// Stand-in for Google Mobile Ads (not served): the SDK's feature flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlags {
    public static final Flag<Boolean> INITIALIZATION_ENABLED = new Flag<>("gads:initialization_enabled", true);

    /** Loads the flags (here: their defaults). */
    public static void initialize(Context context) {
    }
}
