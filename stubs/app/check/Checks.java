// Stands in for the document store's null checks.
package app.check;

public final class Checks {
    public static Object checkNotNull(final Object value, final String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
