/*
 * Tracks whether a component has been initialized and keeps counts on the shared MeasurementBase
 * owner: each constructor call raises componentCount, and a successful initialize raises
 * initializedCount.
 */
package app.measurement;

import core.BaseComponent;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(MeasurementBase measurement) {

        super(measurement);
        ((MeasurementBase) owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // A second call throws. A false result from canInitialize sets the flag and bumps the
        // counter; a true result changes neither, so checkInitialized keeps throwing.
        if (!canInitialize()) {
            ((MeasurementBase)owner)
                    .initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean canInitialize();
}
