// Stand-in for Play Billing's logging and bundle helper (not served).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public class BillingHelper {
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** The response code of a store answer. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }
}
