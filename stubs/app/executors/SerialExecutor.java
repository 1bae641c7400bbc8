// Stand-in for the work library's serial executor: runs one submitted task at a time.
package app.executors;

public final class SerialExecutor {
    public synchronized void submit(Runnable task) {
        task.run();
    }
}
