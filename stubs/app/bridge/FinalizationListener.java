// Stand-in for the web-view library's finalization listener, holding the instance manager's API.
package app.bridge;

public abstract class FinalizationListener {
    public final Object api;

    public FinalizationListener(Object api) {
        this.api = api;
    }

    public abstract void handle();
}
