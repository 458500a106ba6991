// Stands in for GMS's ObjectWrapper: wraps an object passed to a remote call.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T object) {
        this.a = object;
    }
}
