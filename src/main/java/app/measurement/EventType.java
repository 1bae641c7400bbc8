package app.measurement;

// The state an event payload names by a one-character label.
public enum EventType {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    /**
     * Labels must stay distinct; fromChar returns the first match.
     */
    public final char label;

    EventType(final char label) {
        this.label = label;
    }
}
