// Stand-in for the measurement SDK's synthesized helpers: j gives an unboxed enum constant's ordinal.
package com.google.android.gms.internal.measurement;

public final class E0_2 {
    public static int j(final int value) {
        return value - 1;
    }
}
