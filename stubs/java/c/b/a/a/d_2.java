// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: BillingFlowParams.
package c.b.a.a;

import java.util.ArrayList;

public class d_2 {
    public boolean a, g;
    public String b, c, d;
    public int e;
    public ArrayList f;
}
