/*
 * Builds one measurement runtime and acts as the AppContextProvider its components read context,
 * clock, executor, lifecycle and logger from. The constructor creates config, utils and persisted
 * state, then creates and initializes the scheduler, screen tracker, event manager, analytics,
 * headers, settings and service client, in that order. Static checks throw IllegalStateException
 * for a component that is missing or not yet initialized.
 */
package app.measurement;

import android.content.Context;

import androidx.lifecycle.S_2;

import time.Clock;

/**
 * One measurement runtime: the context, clock, worker, lifecycle and logger its components share,
 * and the analytics components, each built and initialized here. Creating it sets up the flag
 * environment.
 */
public class MeasurementRuntime extends MeasurementBase {
    public final S_2 lifecycle = new S_2();
    public WorkerScheduler scheduler;
    public ScreenViewTracker screenViewTracker;
    public EventManager eventManager;
    public AppMeasurementImpl analytics;
    public HeadersComponent headers;
    public SettingsComponent settings;
    public PersistedState persistedState;
    public ServiceClient serviceClient;
    public final IdentityStore identityStore = new IdentityStore();
    public final EventStore eventStore = new EventStore();

    public MeasurementRuntime(final Context context, final Clock clock) {
        this.context = context;
        this.clock = clock;
        // The logger is initialized before any component is built, so a verifyLogger check on it
        // passes from here on.
        logger.initialize();
        config = new MeasurementConfig(this);
        utils = new MeasurementUtils(this);
        persistedState = new PersistedState(this);
        scheduler = new WorkerScheduler(this);
        scheduler.initialize();
        screenViewTracker = new ScreenViewTracker(this);
        screenViewTracker.initialize();
        eventManager = new EventManager(this);
        eventManager.initialize();
        analytics = new AppMeasurementImpl(this);
        analytics.initialize();
        // frontend and analytics refer to the same object.
        frontend = analytics;
        headers = new HeadersComponent(this);
        headers.initialize();
        settings = new SettingsComponent(this);
        settings.initialize();
        serviceClient = new ServiceClient(this);
        serviceClient.initialize();
        // This is set last, so the flag environment only points at a runtime whose components are
        // all built and initialized.
        FlagEnvironment.current = this;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final ExecutorHandler getExecutor() {
        return scheduler;
    }

    @Override
    public final S_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public final AppLogger getLogger() {
        return logger;
    }

    public final IdentityStore getIdentityStore() {
        return identityStore;
    }

    public final EventStore getEventStore() {
        return eventStore;
    }

    @Override
    public final SessionTracker getSessionStore() {
        return eventManager.sessionTracker;
    }

    public final ServiceClient getServiceClient() {
        // Throws IllegalStateException if the client is null or not yet initialized, as when this
        // is called before the constructor reaches serviceClient.initialize.
        ensureInitialized(serviceClient);
        return serviceClient;
    }

    /**
     * Measurement is enabled unless its collection was persisted as disabled.
     */
    public final boolean isEnabled() {
        return !persistedState.isCollectionDisabled();
    }

    public static void ensureActive(final InitializableComponent component) {
        // This and ensureInitialized read the same initialized field; only the parameter type
        // differs.
        requireReady(component, component != null && component.initialized);
    }

    public static void ensureInitialized(final InitializableAnalyticsComponent component) {
        requireReady(component, component != null && component.initialized);
    }

    /**
     * Throws unless the component was created and then initialized.
     */
    static void requireReady(final Object component, final boolean initialized) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
