// Stand-in for the tasks library's task: completed once, its listeners run on their executors.
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class TaskResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    public Object value;

    public synchronized void addListener(Executor executor, Consumer<Object> listener) {
        Runnable notify = () -> executor.execute(() -> listener.accept(this));
        if (this.complete) {
            notify.run();
        } else {
            this.listeners.add(notify);
        }
    }

    public synchronized void complete(Object value) {
        this.value = value;
        this.complete = true;
        this.listeners.forEach(Runnable::run);
        this.listeners.clear();
    }
}
