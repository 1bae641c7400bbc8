package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-side events, kept in the order they were handled until a reset drops them.
 */
public final class EventStore {
    /**
     * Final, so reset clears this list in place and anyone holding it sees it empty.
     */
    public final List<EventPayloadParcel> events = new ArrayList<>();

    public void reset() {
        events.clear();
    }
}
