package app.dispatch;

import app.source.MediaPeriodId;
import app.timeline.MediaTimeline;

// When and where a media event happened: the elapsed realtime, the timeline, the window index and the period.
public final class MediaEventTime {
    public final long realtimeMs;
    public final MediaTimeline timeline;
    public final int windowIndex;
    public final MediaPeriodId periodId;

    /**
     * Every field is final and set only here; the timeline and period are held by reference.
     */
    public MediaEventTime(final long realtimeMs, final MediaTimeline timeline, final int windowIndex, final MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
