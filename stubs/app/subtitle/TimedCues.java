// Stand-in for the media library's cues with timing: the cues, their start time and duration.
package app.subtitle;

import com.google.common.collect.ImmutableList;

public final class TimedCues {
    public final ImmutableList cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(ImmutableList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
