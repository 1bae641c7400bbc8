// Stand-in for the measurement SDK's synthesized helpers: j gives an unboxed enum constant's ordinal, e the constant of an ordinal, t a null check, q a builder of three strings.
package com.google.android.gms.internal.measurement;

public final class E0_2 {
    public static int j(final int value) {
        return value - 1;
    }

    public static int e(final int ordinal) {
        return ordinal + 1;
    }

    public static StringBuilder q(final String first, final String second, final String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void t(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
