// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: BillingClient.
package c.b.a.a;

public abstract class a_2 {
    /** startConnection */
    public abstract void b(c_2 listener);

    /** queryPurchases(skuType) */
    public abstract f.a_2 a(String skuType);
}
