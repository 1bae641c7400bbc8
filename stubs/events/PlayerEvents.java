// Stands in for the video player plug-in's event callbacks: sends each player event to the player's event sink.
package events;

import java.util.Map;

public final class PlayerEvents {
    public final EventSender events;

    public PlayerEvents(final EventSender events) {
        this.events = events;
    }

    public void sendDuration(final long duration) {
        events.send(Map.of("event", "duration", "value", duration));
    }
}
