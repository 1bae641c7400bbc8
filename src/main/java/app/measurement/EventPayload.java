package app.measurement;

/**
 * A payload the analytics component prepares and dispatches.
 */
public final class EventPayload {
    // The type whose label is c; UNINITIALIZED for any other character.
    public static EventType fromChar(final char c) {
        // A char matching no label, like 'x', gives UNINITIALIZED, as does '-'.
        for (final EventType type : EventType.values()) {
            if (type.label == c) {
                return type;
            }
        }
        return EventType.UNINITIALIZED;
    }
}
