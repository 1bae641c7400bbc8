// Stand-in for the media library's analytics collector: sends each event to its listener set.
package app.analytics;

import android.os.SystemClock;

import app.playback.ListenerSet;

import java.util.function.Consumer;

public class AnalyticsCollector {
    public final ListenerSet listeners;

    public AnalyticsCollector(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * eventTime is ignored here, while media3 records it per event.
     */
    public void sendEvent(long eventTime, int eventId, Consumer<Object> event) {
        this.listeners.sendEvent(eventId, event);
    }

    public interface Listener {
        void onPlayerReleased();
    }
}
