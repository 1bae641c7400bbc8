package app.measurement;

/**
 * Schedules the app's batch upload: once the latency has passed, the measurement service is asked, on
 * the worker, to upload the app's batch.
 */
public final class UploadController extends DelayedPoster {
    private final MeasurementBase base;

    public UploadController(final MeasurementBase base) {
        super(base);
        this.base = base;
    }

    public void scheduleUpload(final long latency) {
        schedule(latency);
    }

    @Override
    public void runTask() {
        // runTask may fire off the worker, but enqueue checks the thread, so the call is moved
        // onto the worker first.
        base.getExecutor().execute(() -> {
            final ServiceClient client = ((MeasurementRuntime) base).getServiceClient();
            // Kind 3 asks the service to upload the app's batch.
            client.enqueue(new ServiceCallTask(client, client.buildAppMetadata(false), 3));
        });
    }
}
