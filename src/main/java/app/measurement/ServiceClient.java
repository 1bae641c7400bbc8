package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's client of the measurement service: calls run on the worker once a service is connected
 * and wait in pending until then.
 */
public final class ServiceClient extends InitializableAnalyticsComponent {
    public IMeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean remote;

    public ServiceClient(final MeasurementRuntime runtime) {
        super(runtime);
    }

    public AppMetadata buildAppMetadata(final boolean flag) {
        final AppMetadata metadata = new AppMetadata();
        metadata.appId = runtime.getContext().getPackageName();
        metadata.enabled = ((MeasurementRuntime) runtime).isEnabled();
        return metadata;
    }

    /**
     * Whether the service runs in another process rather than in the app's own.
     */
    public boolean usesRemoteService() {
        return remote;
    }

    public void enqueue(final Runnable call) {
        checkThread();
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    /**
     * Asks the service for the app instance id, which goes to the reference and the identity store.
     */
    public void fetchInstanceId(final AtomicReference<String> result) {
        final AppMetadata metadata = buildAppMetadata(false);
        enqueue(() -> {
            result.set(service.getAppInstanceId(metadata));
            ((MeasurementRuntime) runtime).getIdentityStore().appInstanceId = result.get();
        });
    }
}
