// Stand-in for a listener registry's removal listener.
package app.registry;

public interface RemovalListener {
    void onRemoved(Object key);
}
