package app.measurement;

/**
 * Stores the service's per-app configuration.
 */
public final class ConfigStore extends InitializableServiceComponent {
    public ConfigStore(final AppMeasurementImpl2 service) {
        super(service);
    }
}
