// Stands in for the task library's factory of finished tasks.
package app.tasks;

import tasks.Task;

public final class Tasks {
    public static Task forResult(final Object result) {
        return new Task(result, null);
    }
}
