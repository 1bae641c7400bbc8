package app.dispatch;

import app.source.MediaPeriodId;

// When and where a media event happened: the elapsed realtime, the window index and the period.
public final class MediaEventTime {
    public final long realtimeMs;
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public MediaEventTime(final long realtimeMs, final int windowIndex, final MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
