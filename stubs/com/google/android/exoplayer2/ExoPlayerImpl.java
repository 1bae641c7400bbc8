// Stands in for the older playback engine's player: keeps the timeline, window, position, duration, repeat and
// shuffle modes, play state, seek increments and available commands it is given.
package com.google.android.exoplayer2;

import videoplayer.RoleWrapper;

public final class ExoPlayerImpl extends RoleWrapper {
    public Timeline timeline = new Timeline();
    public final Player$Commands availableCommands = new Player$Commands();
    public int window;
    public long position;
    public long duration = -9223372036854775807L;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public int state = 1;
    public boolean playWhenReady;
    public int suppression;
    public long seekBackIncrementMs = 5000;
    public long seekForwardIncrementMs = 15000;

    public ExoPlayerImpl() {
        super(3);
    }

    public void verifyApplicationThread() {
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentMediaItemIndex() {
        return window;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackSuppressionReason() {
        return suppression;
    }

    public void setPlayWhenReady(final boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(final int mediaItemIndex, final long positionMs) {
        window = mediaItemIndex;
        position = positionMs == -9223372036854775807L ? 0 : positionMs;
    }
}
