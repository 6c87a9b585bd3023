// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: SkuDetailsResponseListener.
package c.b.a.a;

import java.util.List;

public interface i {
    void a(e_2 billingResult, List<h> skuDetailsList);
}
