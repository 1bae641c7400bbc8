// Stands in for Play services' thread and null checks.
package checks;

import androidx.lifecycle.S_2;

public final class Asserts {
    public static void checkNotMainThread(final String message) {
        if (S_2.c()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(final Object value, final String message) {
        app.check.Checks.checkNotNull(value, message);
    }
}
