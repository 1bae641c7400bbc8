package app.plugin.bridge;

// Marks the end of a stream among queued or buffered events.
public final class EndOfStreamEvent {
}
