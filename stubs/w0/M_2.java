// Stands in for the playback engine's timeline: the windows it is given.
package w0;

public final class M_2 {
    public final L_2[] windows;

    public M_2(final L_2... windows) {
        this.windows = windows;
    }

    public boolean p() {
        return windows.length == 0;
    }

    public L_2 m(final int index, final L_2 window, final long defaultPositionProjectionUs) {
        window.seekable = windows[index].seekable;
        return window;
    }
}
