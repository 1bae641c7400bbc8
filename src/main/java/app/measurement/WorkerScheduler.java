package app.measurement;

/**
 * The runtime's worker: the executor that AppContextProvider hands out, under the name the
 * analytics components read it by.
 */
public final class WorkerScheduler extends ExecutorHandler {
    /**
     * It adds nothing to ExecutorHandler.
     */
    public WorkerScheduler(final MeasurementBase base) {
        super(base);
    }
}
