// Stand-in for Google Mobile Ads (not served): the mediation adapter creator (no adapters here).
package c.d.b.a.e.a;

public class v00 {
}
