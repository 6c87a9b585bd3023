// Stand-in for Google Mobile Ads (not served): the SDK's log.
package c.d.b.a.e.a;

import android.util.Log;

public class q5 {
    public static void M3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void E3(String message) {
        Log.i("Ads", message);
    }

    public static void c4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
