package app.measurement;

/**
 * The service's monitor, built and initialized with the other components at start-up.
 */
public final class ServiceMonitor extends InitializableServiceComponent {
    /**
     * It keeps no state of its own.
     */
    public ServiceMonitor(final AppMeasurementImpl2 service) {
        super(service);
    }
}
