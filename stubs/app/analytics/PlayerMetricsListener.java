// Stand-in for the media library's metrics listener: its session manager and per-session duration and count totals.
package app.analytics;

import java.util.HashMap;

public class PlayerMetricsListener {
    public final PlaybackSessionManager sessionManager = new PlaybackSessionManager();
    public final HashMap<String, Long> durationTotals = new HashMap<>();
    public final HashMap<String, Long> countTotals = new HashMap<>();
}
