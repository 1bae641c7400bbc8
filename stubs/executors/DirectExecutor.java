// Stands in for the Play services executor that runs each task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(final Runnable task) {
        task.run();
    }
}
