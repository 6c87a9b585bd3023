// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: PurchasesUpdatedListener.
package c.b.a.a;

import java.util.List;

public interface g {
    /** onPurchasesUpdated */
    void j(e_2 billingResult, List<f> purchases);
}
