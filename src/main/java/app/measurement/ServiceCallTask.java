package app.measurement;

/**
 * A call to the measurement service for one app; kind 0 resets the app's analytics data.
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
        if (kind == 0) {
            client.service.resetData(metadata);
        }
    }
}
