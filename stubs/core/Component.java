// Stand-in for the measurement SDK's base of components that reach their runtime's services.
package core;

import app.measurement.AppContextProvider;
import app.measurement.AppLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.PersistedState;

public abstract class Component {
    public final AppContextProvider runtime;

    public Component(final AppContextProvider runtime) {
        this.runtime = runtime;
    }

    public abstract void checkThread();

    public AppLogger log() {
        return runtime.getLogger();
    }

    public PersistedState getPersistedState() {
        return ((MeasurementRuntime) runtime).persistedState;
    }
}
