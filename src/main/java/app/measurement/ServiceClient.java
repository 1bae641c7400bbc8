package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's client of the measurement service: calls run on the worker once a service is connected
 * and wait in pending until then. The first call that waits binds the service.
 */
public final class ServiceClient extends InitializableAnalyticsComponent {
    public IMeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean remote;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            // Setting the service and draining pending happen on the worker, the same thread
            // enqueue checks for, so neither field is shared across threads.
            runtime.getExecutor().post(() -> {
                service = new MeasurementServiceProxy(binder);
                // The calls are copied and cleared before any runs, so a call that enqueues more
                // work does not disturb this loop.
                final List<Runnable> calls = new ArrayList<>(pending);
                pending.clear();
                calls.forEach(Runnable::run);
            });
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // After a disconnect, new calls wait in pending. bound stays true, so enqueue does not
            // bind again.
            runtime.getExecutor().post(() -> service = null);
        }
    };

    public ServiceClient(final MeasurementRuntime runtime) {
        super(runtime);
    }

    public AppMetadata buildAppMetadata(final boolean flag) {
        final AppMetadata metadata = new AppMetadata();
        metadata.appId = runtime.getContext().getPackageName();
        // The enabled state is captured when the metadata is built, not when the call runs.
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
            // Only one bind is attempted while it succeeds. If bindService returns false, the next
            // waiting call tries again.
            if (!bound) {
                final Intent intent = new Intent("com.google.android.gms.measurement.START")
                        .setPackage("com.google.android.gms");
                bound = runtime.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Asks the service for the app instance id, which goes to the reference and the identity store.
     */
    public void fetchInstanceId(final AtomicReference<String> result) {
        final AppMetadata metadata = buildAppMetadata(false);
        enqueue(() -> {
            // This runs on the worker once connected, so result stays unchanged until then.
            result.set(service.getAppInstanceId(metadata));
            ((MeasurementRuntime) runtime).getIdentityStore().appInstanceId = result.get();
        });
    }
}
