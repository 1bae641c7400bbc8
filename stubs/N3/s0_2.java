// Stands in for the older playback engine's timeline: the windows it is given, in order; repeat mode 2 wraps around.
package N3;

public final class s0_2 {
    public final r0_2[] windows;

    public s0_2(final r0_2... windows) {
        this.windows = windows;
    }

    public boolean p() {
        return windows.length == 0;
    }

    public r0_2 m(final int index, final r0_2 window, final long defaultPositionProjectionUs) {
        window.U = windows[index].U;
        window.V = windows[index].V;
        window.seekable = windows[index].seekable;
        return window;
    }

    public int e(final int index, final int repeatMode, final boolean shuffle) {
        if (index + 1 < windows.length) {
            return index + 1;
        }
        return repeatMode == 2 ? 0 : -1;
    }

    public int k(final int index, final int repeatMode, final boolean shuffle) {
        if (index > 0) {
            return index - 1;
        }
        return repeatMode == 2 ? windows.length - 1 : -1;
    }
}
