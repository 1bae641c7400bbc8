// Stands in for a window of the playback engine's timeline.
package w0;

public final class L_2 {
    public boolean seekable;

    public boolean a() {
        return seekable;
    }
}
