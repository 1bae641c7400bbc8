package app.measurement;

/**
 * Service component that the service publishes once initialized.
 */
public abstract class InitializableServiceComponent extends ServiceComponent {
    public boolean initialized;

    public InitializableServiceComponent(final AppMeasurementImpl2 service) {
        super(service);
    }

    public final void initialize() {
        this.initialized = true;
    }

    public final void ensureActive() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
