// Stands in for the playback engine's assertions.
package z0;

public final class j_2 {
    public static void h(final boolean expression) {
        app.media.Preconditions.checkState(expression);
    }
}
