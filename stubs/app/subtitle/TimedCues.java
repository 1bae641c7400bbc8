// Stand-in for the media library's cues with timing: the cues, their start time and duration.
package app.subtitle;

import L6.g0_2;

public final class TimedCues {
    public final g0_2 cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(g0_2 cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
