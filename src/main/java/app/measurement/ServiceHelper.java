package app.measurement;

/**
 * The service's helper, built first at start-up; it has no initialize step.
 */
public final class ServiceHelper extends ServiceComponent {
    /**
     * It keeps no state of its own.
     */
    public ServiceHelper(final AppMeasurementImpl2 service) {
        super(service);
    }
}
