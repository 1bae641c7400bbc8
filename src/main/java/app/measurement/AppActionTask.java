/*
 * Runs one of several measurement actions for a single app, picked by taskId, whenever an executor
 * or thread calls run. Every branch except 0 and 1 first calls ensureInitialized on the
 * measurement component held by the zzig service, then works from the AppMetadata payload. The
 * branches process the metadata, register the app, run cleanup and trigger checks, or wipe the
 * app's stored rows and register it again. The one-argument constructor leaves service and payload
 * null, and every branch reads service, so both must be assigned before run is called.
 */
package app.measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.internal.measurement.AppConfig;
import com.google.android.gms.internal.measurement.E0_2;
import com.google.android.gms.measurement.internal.zzig;

import common.Preconditions;

import java.util.ArrayList;

public final class AppActionTask implements Runnable {
    /**
     * Chooses the branch in run: 0 to 5 each have a case, and any other value, negative ones
     * included, goes to the default, which processes and then completes the metadata.
     */
    public final int taskId;

    public AppMetadata payload;

    /**
     * Set by the three-argument constructor or assigned later; every branch of run dereferences
     * it.
     */
    public zzig service;

    public AppActionTask(int taskId) {
        this.taskId = taskId;
    }

    public AppActionTask(zzig service, AppMetadata payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                zzig.zza(this.service, this.payload);
                return;
            }
            case 1: {
                zzig.zzb(this.service, this.payload);
                return;
            }
            case 2: {
                zzig binder = this.service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 component = binder.measurement;
                E0_2.t(component);
                final AppMetadata metadata = this.payload;
                // An empty appId is rejected here, before processMetadata sees the metadata.
                Preconditions.checkNotEmpty(metadata.appId);
                component.processMetadata(metadata);
                return;
            }
            // Registers the payload after initialization, with no separate appId check in this
            // branch.
            case 3: {
                zzig binder = this.service;
                binder.measurement.ensureInitialized();
                binder.measurement.registerApp(this.payload);
                return;
            }
            // Runs cleanup, then optional maintenance, then a trigger-timestamp refresh, each
            // gated by its own config flag.
            case 4: {
                zzig binder = this.service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 component2 = binder.measurement;
                E0_2.t(component2);
                final AppMetadata metadata = this.payload;
                Preconditions.checkNotNull(metadata);
                final String appId = metadata.appId;
                Preconditions.checkNotEmpty(appId);
                // With time-based cleanup on, batches run for all apps (null app id) against an
                // age cutoff; otherwise they are limited to this appId with a cutoff of 0.
                if (component2.getConfig().isEnabled(null, MeasurementFlags.timeBasedCleanup)) {
                    component2.getClock().getClass();
                    final long currentTimeMillis2 = System.currentTimeMillis();
                    final int batchLimit = component2.getConfig().getInt(null, MeasurementFlags.cleanupBatchLimit);
                    component2.getConfig();
                    // Example: if now is 1,000,000 ms and cleanupMaxAge resolves to 600,000, the
                    // cutoff is 400,000.
                    final long cutoff = currentTimeMillis2 - (long)MeasurementFlags.cleanupMaxAge.resolve(null);
                    // Stops after batchLimit calls or as soon as runCleanupBatch returns false;
                    // with a limit of 3 and a second call returning false, exactly two batches
                    // run.
                    for (int i = 0; i < batchLimit && component2.runCleanupBatch(null, cutoff); ++i) {}
                }
                else {
                    component2.getConfig();
                    // The count comes from the flag's resolved Integer, so a value of 0 or less
                    // runs no batch.
                    final long batchCount = ((Integer) MeasurementFlags.cleanupBatchCount.resolve(null)).intValue();
                    for (int i = 0; i < batchCount && component2.runCleanupBatch(appId, 0L); ++i) {}
                }
                if (component2.getConfig().isEnabled(null, MeasurementFlags.maintenanceEnabled)) {
                    component2.runMaintenance();
                }
                // Without the trigger check flag, the task ends after cleanup and maintenance.
                if (!component2.getConfig().isEnabled(null, MeasurementFlags.triggerCheckEnabled)) {
                    return;
                }
                final int mode = E0_2.e(metadata.state);
                final PropertyStore propertyStore = component2.propertyStore;
                propertyStore.checkThread();
                // The timestamp path needs three things: the upload flag on, the value E0_2.e
                // gives for metadata.state equal to 2, and an appId that is not excluded.
                if (((MeasurementBase)propertyStore.owner).config.isEnabled(null, MeasurementFlags.triggerUploadEnabled) && mode == 2 && !PropertyStore.isExcluded(appId)) {
                    final AppConfig appConfig = propertyStore.getMetadataStore().findAppConfig(appId);
                    // A missing config, one without a part, or an empty list all skip the
                    // timestamp update.
                    if (appConfig != null && appConfig.hasPart() && !appConfig.getPart().getItems().isEmpty()) {
                        component2.getClock().getClass();
                        // Stamps the app with the current wall-clock time.
                        component2.updateTimestamp(appId, System.currentTimeMillis());
                        return;
                    }
                    return;
                }
                else {
                    return;
                }
            }
            case 5: {
                zzig binder = this.service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 appMeasurementImpl21 = binder.measurement;
                // Copies pendingItems into a fresh pendingCopy list when it exists; a null
                // pendingItems leaves pendingCopy as it was.
                if (appMeasurementImpl21.pendingItems != null) {
                    appMeasurementImpl21.pendingCopy = new ArrayList<>();
                    appMeasurementImpl21.pendingCopy.addAll(appMeasurementImpl21.pendingItems);
                }
                LocalDatabase database = appMeasurementImpl21.database;
                AppMeasurementImpl2.requireInitialized(database);
                AppMetadata metadata = this.payload;
                // The selection argument array is built from the same appId that the null and
                // empty checks below validate.
                final String[] array = { metadata.appId };
                Preconditions.checkNotNull(metadata.appId);
                Preconditions.checkNotEmpty(metadata.appId);
                // The thread and activity checks run before the writable database is opened.
                database.checkThread();
                database.ensureActive();
                try {
                    final SQLiteDatabase db = database.getWritableDatabase();
                    final String s = "app_id=?";
                    // Deletes this app's rows from thirteen tables with the same app_id=? filter
                    // and sums the counts; for example, 1 apps row plus 4 events rows gives 5, and
                    // that total is logged.
                    final int deleted = 0 + db.delete("apps", s, array) + db.delete("events", s, array) + db.delete("events_snapshot", s, array) + db.delete("user_attributes", s, array) + db.delete("conditional_properties", s, array) + db.delete("raw_events", s, array) + db.delete("raw_events_metadata", s, array) + db.delete("queue", s, array) + db.delete("audience_filter_values", s, array) + db.delete("main_event_params", s, array) + db.delete("default_event_params", s, array) + db.delete("trigger_uris", s, array) + db.delete("upload_queue", s, array);
                    if (deleted > 0) {
                        database.getLogger().info.logValues(metadata.appId, deleted, "Reset analytics data. app, records");
                    }
                }
                catch (final SQLiteException ex) {
                    // An SQLite failure is logged with the formatted app id and does not end the
                    // task, so the re-registration below still runs.
                    final AppLogger logger = database.getLogger();
                    final Object appIdArg = AppLogger.formatAppId(metadata.appId);
                    logger.error.logValues(appIdArg, ex, "Error resetting analytics data. appId, error");
                }
                // Only an enabled app is registered again after its data is cleared.
                if (metadata.enabled) {
                    appMeasurementImpl21.registerApp(metadata);
                }
                return;
            }

            default: {
                zzig binder = this.service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 component3 = binder.measurement;
                E0_2.t(component3);
                final AppMetadata metadata = this.payload;
                Preconditions.checkNotEmpty(metadata.appId);
                component3.processMetadata(metadata);
                component3.completeApp(metadata);
            }
        }
    }
}
