// Stands in for the ads SDK's flag: holds its current value.
package com.google.android.gms.internal.ads;

public final class O6_2 {
    public Object value;

    public O6_2(final Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}
