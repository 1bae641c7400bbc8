package app.measurement;

/**
 * The service's reporter, built and initialized with the other components at start-up.
 */
public final class ServiceReporter extends InitializableServiceComponent {
    /**
     * It keeps no state of its own.
     */
    public ServiceReporter(final AppMeasurementImpl2 service) {
        super(service);
    }
}
