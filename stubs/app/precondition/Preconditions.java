// Stands in for the RPC library's state checks.
package app.precondition;

public final class Preconditions {
    public static void checkState(final String message, final boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
