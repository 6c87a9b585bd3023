// Stand-in for Google Mobile Ads (not served): the SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
