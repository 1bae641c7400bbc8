// Stands in for the RPC library's transport listener.
package app.channel;

public interface TransportCallback {
}
