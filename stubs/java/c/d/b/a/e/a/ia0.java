// Stand-in for Google Mobile Ads (not served): the main thread's handler.
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class ia0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
