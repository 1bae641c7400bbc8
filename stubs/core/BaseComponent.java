// Stand-in for the measurement SDK's base of components owned by one runtime.
package core;

import app.measurement.AppContextProvider;

public abstract class BaseComponent {
    public final AppContextProvider owner;

    public BaseComponent(final AppContextProvider owner) {
        this.owner = owner;
    }
}
