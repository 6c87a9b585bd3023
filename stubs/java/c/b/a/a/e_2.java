// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: BillingResult.
package c.b.a.a;

public class e_2 {
    /** response code */
    public int a;
}
