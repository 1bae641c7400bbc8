/*
 * A service component whose construction counts it among the service's expected components.
 */
package app.measurement;

/**
 * The service's analytics core.
 */
public final class AnalyticsCore extends InitializableServiceComponent {
    public AnalyticsCore(final AppMeasurementImpl2 service) {
        super(service);
    }
}
