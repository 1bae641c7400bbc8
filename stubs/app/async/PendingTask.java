// Stands in for the task library's queued completion listener.
package app.async;

public interface PendingTask {
    void apply(tasks.Task task);
}
