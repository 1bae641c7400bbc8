// Stands in for Play services' measurement flag group: the holder that flag reads go through.
package com.google.android.gms.internal.measurement;

public final class X3_2 {
    public static final X3_2 O = new X3_2();

    public X3_2 get() {
        return this;
    }
}
