// Stand-in for Google Mobile Ads (not served): reads a feature flag's value.
package c.d.b.a.e.a;

public class nm {
    public static final nm d = new nm();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(fq<T> flag) {
            return flag.value;
        }
    }
}
