// Stand-in for the document store's stream: its state, listener and health check timer.
package app.stream;

import app.async.AsyncQueue;

public class AbstractStream {
    public static final long healthCheckDelay = 10000L;
    public final AsyncQueue asyncQueue;
    public final Listener listener;
    public StreamState state;
    public Object healthCheck;

    public AbstractStream(AsyncQueue asyncQueue, Listener listener) {
        this.asyncQueue = asyncQueue;
        this.listener = listener;
    }

    public interface Listener {
        void onOpen();
    }
}
