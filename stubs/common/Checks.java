// Stand-in for the measurement SDK's state checks.
package common;

public final class Checks {
    public static void checkNotNull(final Object reference) {
        Preconditions.checkNotNull(reference);
    }
}
