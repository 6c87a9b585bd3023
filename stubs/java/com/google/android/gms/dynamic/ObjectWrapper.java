// Stand-in for Google Mobile Ads (not served): wraps an object for the SDK's service.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }
}
