// Stand-in for Google Mobile Ads (not served): a feature flag with its default value.
package c.d.b.a.e.a;

public class fq<T> {
    public final String key;
    public final T value;

    public fq(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
