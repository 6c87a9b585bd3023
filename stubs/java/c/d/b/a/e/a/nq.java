// Stand-in for Google Mobile Ads (not served): the SDK's feature flags.
package c.d.b.a.e.a;

import android.content.Context;

public class nq {
    public static final fq<Boolean> c3 = new fq<>("gads:initialization_enabled", true);

    /** Loads the flags (here: their defaults). */
    public static void a(Context context) {
    }
}
