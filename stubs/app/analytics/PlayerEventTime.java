// Stand-in for the media library's event time: the timeline and the period an event belongs to.
package app.analytics;

import app.player.PlayerTimeline;
import app.sources.PlayerPeriodId;

public final class PlayerEventTime {
    public final PlayerTimeline timeline;
    public final PlayerPeriodId periodId;

    public PlayerEventTime(PlayerTimeline timeline, PlayerPeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
