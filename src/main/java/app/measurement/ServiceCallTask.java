package app.measurement;

/**
 * A call to the measurement service for one app; kind 0 resets the app's analytics data, 2 tells it
 * the app went to the background and 3 asks it to upload the app's batch.
 */
public final class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ServiceCallTask(final ServiceClient client, final AppMetadata metadata, final int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind, including 1, does nothing.
        if (kind == 0) {
            client.service.resetData(metadata);
        } else if (kind == 2) {
            client.service.onAppBackground(metadata);
        } else if (kind == 3) {
            // Each run sends a newly built EventBatch.
            client.service.uploadBatch(new EventBatch(), metadata);
        }
    }
}
