// Stand-in for the measurement SDK's property filter message: its filter id (m).
package com.google.android.gms.internal.measurement;

public final class D0_2 {
    private final int id;

    public D0_2(final int id) {
        this.id = id;
    }

    public int m() {
        return id;
    }
}
