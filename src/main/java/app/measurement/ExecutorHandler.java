/*
 * Wraps a single-thread executor, so every posted task runs on one worker thread in submission
 * order. checkThread compares the caller with the thread that the factory last created.
 */
package app.measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs measurement work in order on one worker thread; checkThread fails off that thread.
 */
public class ExecutorHandler extends InitializableComponent implements Executor {
    /**
     * Set by the thread factory and volatile, so checks on other threads see it. It stays null
     * until the executor makes its thread, and until then checkThread throws on every thread.
     */
    private volatile Thread worker;
    private final ExecutorService service =
            Executors.newSingleThreadExecutor(task -> worker = new Thread(task, "Measurement Worker"));

    public ExecutorHandler(final MeasurementBase base) {
        super(base);
    }

    @Override
    public final void execute(final Runnable task) {
        service.execute(task);
    }

    public final void post(final Runnable task) {
        execute(task);
    }

    public final void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkOnWorkerThread() {
        checkThread();
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }
}
