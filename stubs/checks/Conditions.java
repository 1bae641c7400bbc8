// Stands in for Play services' precondition checks.
package checks;

public final class Conditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
