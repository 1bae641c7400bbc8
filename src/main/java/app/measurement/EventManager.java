package app.measurement;

/**
 * Manages the events of the app's sessions.
 */
public final class EventManager extends InitializableAnalyticsComponent {
    public EventManager(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
