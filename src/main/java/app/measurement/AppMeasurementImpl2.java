package app.measurement;

/**
 * The service-side measurement: its components, each published once initialized.
 */
public final class AppMeasurementImpl2 {
    public final MeasurementRuntime measurement;
    public ConfigStore configStore;
    public LocalDatabase database;
    public AnalyticsCore analyticsCore;

    public AppMeasurementImpl2(final MeasurementRuntime measurement) {
        this.measurement = measurement;
    }

    public static void requireInitialized(final Object component) {
        MeasurementRuntime.requireReady(component,
                component != null && ((InitializableServiceComponent) component).initialized);
    }
}
