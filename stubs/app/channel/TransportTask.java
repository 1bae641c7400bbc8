// Stands in for the RPC library's in-use update: marks the transport in use or not.
package app.channel;

public final class TransportTask implements Runnable {
    private final ClientTransport owner;
    private final StreamHandle transport;
    private final boolean inUse;

    public TransportTask(final ClientTransport owner, final StreamHandle transport, final boolean inUse) {
        this.owner = owner;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        if (inUse) {
            owner.inUse.add(transport);
        } else {
            owner.inUse.remove(transport);
        }
    }
}
