package app.measurement;

/**
 * A payload the analytics component prepares and dispatches.
 */
public final class EventPayload {
}
