package app.measurement;

/**
 * The service's local measurement database.
 */
public final class LocalDatabase extends InitializableServiceComponent {
    public LocalDatabase(final AppMeasurementImpl2 service) {
        super(service);
    }
}
