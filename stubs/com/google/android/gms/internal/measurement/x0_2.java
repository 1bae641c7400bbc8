// Stand-in for the measurement SDK's event filter message: its filter id (q) and its restart-list flag (y).
package com.google.android.gms.internal.measurement;

public final class x0_2 {
    private final int id;
    private final boolean flag;

    public x0_2(final int id, final boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    public int q() {
        return id;
    }

    public boolean y() {
        return flag;
    }
}
