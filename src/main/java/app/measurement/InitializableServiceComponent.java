package app.measurement;

/**
 * Service component that the service publishes once initialized; the service counts those built and
 * those initialized.
 */
public abstract class InitializableServiceComponent extends ServiceComponent {
    public boolean initialized;

    public InitializableServiceComponent(final AppMeasurementImpl2 service) {
        super(service);
        // Every component built raises expectedCount, even one never initialized.
        service.expectedCount++;
    }

    public final void initialize() {
        this.initialized = true;
        // Calling initialize twice counts the component twice.
        service.initializedCount++;
    }

    public final void checkInitialized() {
        ensureActive();
    }

    public final void ensureActive() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
