// Stands in for the RPC library's termination step: marks the holder's transport owner terminated.
package app.channel;

import app.task.TaskHolder;

public final class TerminatedTask implements Runnable {
    private final TaskHolder holder;

    public TerminatedTask(final TaskHolder holder, final int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ((ClientTransport) holder.second).terminated = true;
    }
}
