// Stand-in for the media library's playback session manager: one session id per media period, in order of first use.
package app.analytics;

import java.util.HashMap;

public final class PlaybackSessionManager {
    private final HashMap<Object, String> sessions = new HashMap<>();

    public String getSessionId(Object timeline, Object periodId) {
        return this.sessions.computeIfAbsent(periodId, period -> "session" + this.sessions.size());
    }
}
