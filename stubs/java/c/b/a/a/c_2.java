// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: BillingClientStateListener.
package c.b.a.a;

public interface c_2 {
    /** onBillingServiceDisconnected */
    void b();

    /** onBillingSetupFinished */
    void a(e_2 billingResult);
}
