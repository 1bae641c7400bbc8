// Stands in for the RPC library's registered transport entry.
package app.transport;

public final class TransportStream {
}
