/*
 * Gives components tied to an AppMeasurementImpl2 shortcuts to its config store, database and
 * analytics core, each passed through requireInitialized before it is returned. It also offers
 * thread checks and the owner's logger.
 */
package app.measurement;

import core.BaseComponent;

public abstract class ServiceComponent extends BaseComponent {
    public final AppMeasurementImpl2 service;
    /**
     * This is the same object passed to the superclass, kept here under its MeasurementRuntime
     * type.
     */
    public final MeasurementRuntime base;

    public ServiceComponent(AppMeasurementImpl2 service) {
        super(service.measurement);
        this.service = service;
        this.base = service.measurement;
    }

    public final ConfigStore getMetadataStore() {
        ConfigStore store = this.service.configStore;
        AppMeasurementImpl2.requireInitialized(store);
        return store;
    }

    public final LocalDatabase getDatabase() {
        LocalDatabase database = this.service.database;
        AppMeasurementImpl2.requireInitialized(database);
        return database;
    }

    public final AnalyticsCore getAnalyticsCore() {
        AnalyticsCore analyticsCore = this.service.analyticsCore;
        AppMeasurementImpl2.requireInitialized(analyticsCore);
        return analyticsCore;
    }

    public final void checkThread() {
        owner.getExecutor().checkThread();
    }

    public final AppLogger getLogger() {
        return owner.getLogger();
    }

    /**
     * checkOnWorkerThread and logger simply forward to checkThread and getLogger.
     */
    public final void checkOnWorkerThread() {
        checkThread();
    }

    public final AppLogger logger() {
        return getLogger();
    }

}
