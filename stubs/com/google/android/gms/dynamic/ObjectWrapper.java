// Stands in for Play services' ObjectWrapper: wraps an object to hand across a binder call.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    public static ObjectWrapper wrap(Object value) {
        return new ObjectWrapper(value);
    }
}
