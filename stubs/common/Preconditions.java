// Stand-in for the Play services argument checks.
package common;

public final class Preconditions {
    /**
     * Returns void; Play services returns the reference.
     */
    public static void checkNotNull(final Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotEmpty(final String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
