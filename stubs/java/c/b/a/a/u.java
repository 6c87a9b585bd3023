// Stand-in for Play Billing 3.x (not served), under the obfuscated names that Activity_Billing
// inlines: the SKU details query's timeout.
package c.b.a.a;

public class u implements Runnable {
    public i listener;

    public u(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(n.k, null);
    }
}
