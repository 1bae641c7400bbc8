// Stands in for the older playback engine's timeline: the windows it is given, in order; repeat mode 2 wraps around.
package com.google.android.exoplayer2;

public final class Timeline {
    public final Timeline$Window[] windows;

    public Timeline(final Timeline$Window... windows) {
        this.windows = windows;
    }

    public boolean isEmpty() {
        return windows.length == 0;
    }

    public Timeline$Window getWindow(final int index, final Timeline$Window window, final long defaultPositionProjectionUs) {
        window.isDynamic = windows[index].isDynamic;
        window.isSeekable = windows[index].isSeekable;
        window.isLive = windows[index].isLive;
        return window;
    }

    public int getNextWindowIndex(final int index, final int repeatMode, final boolean shuffleModeEnabled) {
        if (index + 1 < windows.length) {
            return index + 1;
        }
        return repeatMode == 2 ? 0 : -1;
    }

    public int getPreviousWindowIndex(final int index, final int repeatMode, final boolean shuffleModeEnabled) {
        if (index > 0) {
            return index - 1;
        }
        return repeatMode == 2 ? windows.length - 1 : -1;
    }
}
