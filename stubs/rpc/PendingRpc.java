// Stand-in for the messaging library's pending RPC: fails once; true only for the call that failed it.
package rpc;

public final class PendingRpc {
    public Exception failure;

    public synchronized boolean fail(final Exception error) {
        if (failure != null) {
            return false;
        }
        failure = error;
        return true;
    }
}
