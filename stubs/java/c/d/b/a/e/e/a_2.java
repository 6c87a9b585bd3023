// Stand-in for Play Billing's logging and bundle helper (obfuscated c.d.b.a.e.e.a_2; not served).
package c.d.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public class a_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    /** The response code of a store answer. */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message of a store answer. */
    public static String d(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
