// Stands in for the RPC library's serializing executor: runs each task in turn on the caller's thread.
package app.transport;

import java.util.concurrent.Executor;

public final class SerializingExecutor implements Executor {
    @Override
    public void execute(final Runnable task) {
        task.run();
    }
}
