// Stands in for the playback engine's assertions.
package androidx.media3.common.util;

public final class Assertions {
    public static void checkState(final boolean expression) {
        app.media.Preconditions.checkState(expression);
    }
}
