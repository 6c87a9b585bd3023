// Stand-in for Google Mobile Ads (not served): a feature flag with its default value.
package com.google.android.gms.internal.ads;

public class Flag<T> {
    public final String key;
    public final T value;

    public Flag(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
