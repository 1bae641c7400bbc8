// Stands in for a window of the playback engine's timeline.
package androidx.media3.common;

public final class Timeline$Window {
    public boolean isLive;

    public boolean isLive() {
        return isLive;
    }
}
