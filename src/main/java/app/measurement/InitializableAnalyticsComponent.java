/*
 * A base class whose initialize sets a one-way flag. ensureStarted and checkInitialized throw
 * IllegalStateException until that flag is set, so methods such as preparePayload call them first.
 */
package app.measurement;

/**
 * Analytics component that the runtime publishes once initialized.
 */
public abstract class InitializableAnalyticsComponent extends AnalyticsComponentBase {
    public boolean initialized;

    public InitializableAnalyticsComponent(final MeasurementRuntime runtime) {
        super(runtime);
    }

    public final void initialize() {
        this.initialized = true;
    }

    public final void checkInitialized() {
        ensureStarted();
    }

    public final void ensureStarted() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
