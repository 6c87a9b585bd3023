// Stand-in for Google Mobile Ads (not served): reads a feature flag's value.
package com.google.android.gms.internal.ads;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final Flags flags = new Flags();

    public static class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
