// Stand-in for Google Mobile Ads (not served): the mediation adapters' initialiser (none here).
package c.d.b.a.e.a;

import android.content.Context;

public class q00 {
    public static q00 b;

    public void a(Context context, String appId) {
    }
}
