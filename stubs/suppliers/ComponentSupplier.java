// Stand-in for the consent SDK's provider: what it provides, on each get.
package suppliers;

public interface ComponentSupplier {
    Object get();
}
