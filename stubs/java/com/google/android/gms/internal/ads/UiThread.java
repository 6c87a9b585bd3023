// Stand-in for Google Mobile Ads (not served): the main thread's handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
