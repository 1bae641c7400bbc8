// Stands in for the older playback engine's player: keeps the timeline, window, position, duration, repeat and
// shuffle modes, play state, seek increments and available commands it is given.
package N3;

import android.util.SparseBooleanArray;

import videoplayer.RoleWrapper;

public final class u_2 extends RoleWrapper {
    public s0_2 timeline = new s0_2();
    public final Commands A0 = new Commands();
    public int window;
    public long position;
    public long duration = -9223372036854775807L;
    public int s0;
    public boolean t0;
    public int state = 1;
    public boolean playWhenReady;
    public int suppression;
    public long h0 = 5000;
    public long i0 = 15000;

    public u_2() {
        super(3);
    }

    public void G0() {
    }

    public s0_2 e() {
        return timeline;
    }

    public int c() {
        return window;
    }

    public long Y() {
        return position;
    }

    public long c0() {
        return duration;
    }

    public int f0() {
        return state;
    }

    public boolean d0() {
        return playWhenReady;
    }

    public int g0() {
        return suppression;
    }

    public void v0(final boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void s0(final long positionMs, final int windowIndex) {
        window = windowIndex;
        position = positionMs == -9223372036854775807L ? 0 : positionMs;
    }

    public static final class Commands {
        public final FlagSet N = new FlagSet();
    }

    public static final class FlagSet {
        public final SparseBooleanArray a = new SparseBooleanArray();
    }
}
