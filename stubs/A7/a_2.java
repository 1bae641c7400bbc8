// Stands in for the video player plug-in's event callbacks: sends each player event to the player's event sink.
package A7;

import java.util.Map;

public final class a_2 {
    public final events.EventSender events;

    public a_2(final events.EventSender events) {
        this.events = events;
    }

    public void k(final long duration) {
        events.send(Map.of("event", "duration", "value", duration));
    }
}
