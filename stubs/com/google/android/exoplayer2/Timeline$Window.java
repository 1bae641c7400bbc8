// Stands in for a window of the older playback engine's timeline: dynamic, seekable and live.
package com.google.android.exoplayer2;

public final class Timeline$Window {
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isLive;

    public boolean isLive() {
        return isLive;
    }
}
