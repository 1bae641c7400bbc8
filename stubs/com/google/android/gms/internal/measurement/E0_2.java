// Stand-in for the measurement SDK's synthesized helpers: j gives an unboxed enum constant's ordinal, e the constant of an ordinal, t a null check, n a runtime's service client, p a four-part concatenation, q a builder of three strings.
package com.google.android.gms.internal.measurement;

import app.measurement.MeasurementBase;
import app.measurement.MeasurementRuntime;
import app.measurement.ServiceClient;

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

    public static ServiceClient n(final MeasurementBase base) {
        return ((MeasurementRuntime) base).getServiceClient();
    }

    public static String p(final String first, final String second, final String third, final String fourth) {
        return first + second + third + fourth;
    }
}
