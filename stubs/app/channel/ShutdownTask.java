// Stands in for the RPC library's shutdown step: records the status on the holder's transport owner.
package app.channel;

import app.task.TaskHolder;

import rpc.Status;

public final class ShutdownTask implements Runnable {
    private final TaskHolder holder;
    private final Status status;

    public ShutdownTask(final TaskHolder holder, final int kind, final Status status) {
        this.holder = holder;
        this.status = status;
    }

    @Override
    public void run() {
        ((ClientTransport) holder.second).shutdownStatus = status;
    }
}
