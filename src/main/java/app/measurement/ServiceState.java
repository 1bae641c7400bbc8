/*
 * Opens measurement.service.prefs through the service's measurement context and wraps the first
 * run time and the last upload attempt as stored longs, each 0 until set.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import app.task.StoredLong;

/**
 * The service's state kept across its starts, in the service's preferences file.
 */
public final class ServiceState extends InitializableServiceComponent {
    public final StoredLong firstRunTime;
    public final StoredLong lastUploadAttempt;

    public ServiceState(final AppMeasurementImpl2 service) {
        super(service);
        // Private mode keeps the file to the app's own package.
        final SharedPreferences preferences = service.measurement.getContext()
                .getSharedPreferences("measurement.service.prefs", Context.MODE_PRIVATE);
        firstRunTime = new StoredLong(preferences, "first_run_time");
        lastUploadAttempt = new StoredLong(preferences, "last_upload_attempt");
    }
}
