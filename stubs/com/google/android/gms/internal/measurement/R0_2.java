// Stand-in for the measurement SDK's app config message: an optional part (E, v) that holds a list (p).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class R0_2 {
    private final R0_2 part;
    private final List<?> list;

    public R0_2(final R0_2 part, final List<?> list) {
        this.part = part;
        this.list = list;
    }

    public boolean E() {
        return part != null;
    }

    public R0_2 v() {
        return part;
    }

    public List<?> p() {
        return list;
    }
}
