package app.measurement;

/**
 * Tracks the screens the app shows.
 */
public final class ScreenViewTracker extends InitializableAnalyticsComponent {
    public ScreenViewTracker(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
