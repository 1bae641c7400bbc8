// Stands in for the ads SDK's closable handle.
package app.ads;

public interface AdHandle {
    void close();
}
