// Stand-in for the measurement SDK's synthesized helpers: j gives an unboxed enum constant's ordinal, e the constant of an ordinal, t a null check.
package com.google.android.gms.internal.measurement;

public final class E0_2 {
    public static int j(final int value) {
        return value - 1;
    }

    public static int e(final int ordinal) {
        return ordinal + 1;
    }

    public static void t(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
