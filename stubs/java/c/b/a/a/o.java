// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: a requested SKU.
package c.b.a.a;

public class o {
    public String a;

    public o(String sku) {
        a = sku;
    }
}
