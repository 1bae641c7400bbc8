// Stands in for the document store's internal assertions.
package app.assertion;

public final class Assertions {
    public static void checkState(final String format, final boolean condition, final Object... args) {
        if (!condition) {
            fail(format, args);
        }
    }

    public static void fail(final String format, final Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
