// Stand-in for the measurement SDK's state checks.
package common;

public final class Checks {
    public static void checkNotNull(final Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
