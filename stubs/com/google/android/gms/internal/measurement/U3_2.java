// Stands in for a Play services measurement flag: keeps the value it is given.
package com.google.android.gms.internal.measurement;

import app.measurement.ValueProvider;

public final class U3_2 implements ValueProvider {
    public static final U3_2 g = new U3_2();
    public static final U3_2 d = new U3_2();

    public volatile Object value;

    public Object a() {
        return value;
    }

    @Override
    public Object get() {
        return value;
    }
}
