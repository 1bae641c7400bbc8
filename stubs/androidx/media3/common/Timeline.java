// Stands in for the playback engine's timeline: the windows it is given.
package androidx.media3.common;

public final class Timeline {
    public final Timeline$Window[] windows;

    public Timeline(final Timeline$Window... windows) {
        this.windows = windows;
    }

    public boolean isEmpty() {
        return windows.length == 0;
    }

    public Timeline$Window getWindow(final int index, final Timeline$Window window, final long defaultPositionProjectionUs) {
        // Copies only isLive, while media3 fills the whole window.
        window.isLive = windows[index].isLive;
        return window;
    }
}
