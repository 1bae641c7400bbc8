// Stand-in for a listener registry's result callback.
package app.registry;

public interface ResultCallback {
    void complete(Object result);
}
