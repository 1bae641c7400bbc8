// Stand-in for the tasks library's task: completed once, its listeners run on their executors.
package app.tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class TaskResult extends tasks.WriteTask {
    public void addListener(Executor executor, Consumer<Object> listener) {
        whenComplete(() -> executor.execute(() -> listener.accept(this)));
    }
}
