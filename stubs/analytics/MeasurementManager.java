// Stands in for the measurement SDK's session component: its runtime, persisted state, logger and event logger.
package analytics;

import app.measurement.AppLogger;
import app.measurement.AppMeasurementImpl;
import app.measurement.InitializableAnalyticsComponent;
import app.measurement.MeasurementRuntime;
import app.measurement.PersistedState;

public final class MeasurementManager extends InitializableAnalyticsComponent {
    public final MeasurementRuntime service;

    public MeasurementManager(final MeasurementRuntime runtime) {
        super(runtime);
        this.service = runtime;
    }

    public PersistedState getSettings() {
        return getPersistedState();
    }

    public AppLogger getLogger() {
        return log();
    }

    public AppMeasurementImpl getEventLogger() {
        return getAnalytics();
    }
}
