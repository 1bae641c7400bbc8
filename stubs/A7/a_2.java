// Stands in for the video player plug-in's event callbacks: sends each player event to the player's event sink.
package A7;

import java.util.Map;

public final class a_2 {
    public final m9.g_2 events;

    public a_2(final m9.g_2 events) {
        this.events = events;
    }

    public void k(final long duration) {
        events.send(Map.of("event", "duration", "value", duration));
    }
}
