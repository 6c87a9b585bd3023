// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: the BillingResult constants.
package c.b.a.a;

public class n {
    /** e developer error; f, g, l, m feature not supported; h error; i OK; j disconnected; k timeout */
    public static final e_2 e = of(5), f = of(-2), g = of(-2), h = of(6), i = of(0), j = of(-1), k = of(-3), l = of(-2), m = of(-2);

    public static e_2 of(int code) {
        e_2 result = new e_2();
        result.a = code;
        return result;
    }
}
