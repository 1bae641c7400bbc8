// Stand-in for the media library's assertions: a failed state check throws IllegalStateException.
package app.media;

public final class Preconditions {
    /**
     * This stub returns nothing, unlike the library's version, which hands back the checked
     * reference.
     */
    public static void checkStateNotNull(Object reference) {
        checkState(reference != null);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
