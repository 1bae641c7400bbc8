package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import scheduling.ServiceScheduler;
import time.Clock;

/**
 * The service-side measurement: its components, each published once initialized, and the app
 * records it keeps in its local database.
 */
public final class AppMeasurementImpl2 {
    /**
     * At most this many rows go per runCleanupBatch call; to remove all, repeat until it returns
     * false.
     */
    private static final int CLEANUP_BATCH_SIZE = 100;

    public final MeasurementRuntime measurement;
    public final MeasurementBase service;
    public ConfigStore configStore;
    public LocalDatabase database;
    public AnalyticsCore analyticsCore;
    public final PropertyStore propertyStore;
    public boolean initialized;
    public List<Object> pendingItems;
    public List<Object> pendingCopy;
    public String currentKey;
    public ScreenInfo currentScreen;
    public ServiceHelper helper;
    public ServiceState state;
    public ServiceMonitor monitor;
    public ServiceReporter reporter;
    public ServiceScheduler scheduler;
    public int expectedCount;
    public int initializedCount;

    public AppMeasurementImpl2(final MeasurementRuntime measurement) {
        this.measurement = measurement;
        this.service = measurement;
        // Set on the shared config first, before any component is built here.
        measurement.config.serviceMode = true;
        propertyStore = new PropertyStore(this);
        analyticsCore = new AnalyticsCore(this);
        // Initializing the core at once also raises initializedCount.
        analyticsCore.initialize();
    }

    public static void requireInitialized(final Object component) {
        // The null check comes first, so a null component reaches requireReady as not ready
        // instead of failing the cast.
        MeasurementRuntime.requireReady(component,
                component != null && ((InitializableServiceComponent) component).initialized);
    }

    public void ensureInitialized() {
        // Throws IllegalStateException until initialized is true.
        if (!initialized) {
            throw new IllegalStateException("Measurement service not initialized");
        }
    }

    public MeasurementConfig getConfig() {
        return measurement.config;
    }

    public MeasurementConfig config() {
        return getConfig();
    }

    public Clock getClock() {
        return measurement.getClock();
    }

    public Clock clock() {
        return getClock();
    }

    public ExecutorHandler getExecutor() {
        return measurement.getExecutor();
    }

    public ExecutorHandler worker() {
        return getExecutor();
    }

    public AppLogger logger() {
        return measurement.getLogger();
    }

    /**
     * One upload run, on the worker once started: the attempt's time is kept in the service state.
     */
    public void runUpload() {
        // Checked in this order: worker thread first, then initialization.
        worker().checkOnWorkerThread();
        ensureInitialized();
        // getClass fails with NullPointerException when there is no clock; the stamp below is
        // wall-clock milliseconds.
        getClock().getClass();
        state.lastUploadAttempt.set(System.currentTimeMillis());
    }

    public ExecutorHandler getWorker() {
        return worker();
    }

    /**
     * Every database access goes through here, so each fails while the database is null or not
     * initialized.
     */
    private SQLiteDatabase writableDatabase() {
        requireInitialized(database);
        return database.getWritableDatabase();
    }

    /**
     * Adds the app's row to the apps table unless it is there already.
     */
    public void registerApp(final AppMetadata metadata) {
        final ContentValues values = new ContentValues();
        values.put("app_id", metadata.appId);
        values.put("state", metadata.state);
        // With CONFLICT_IGNORE a row that breaks a table constraint is skipped without error and
        // the stored row stays.
        writableDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Registers the app if needed and stores the metadata's state in its row.
     */
    public void processMetadata(final AppMetadata metadata) {
        // Inserting first gives a new app a row for the update to change; for a known app only the
        // update acts.
        registerApp(metadata);
        final ContentValues values = new ContentValues();
        values.put("state", metadata.state);
        writableDatabase().update("apps", values, "app_id=?", new String[] {metadata.appId});
    }

    /**
     * Stamps the app's row with the time its processing completed.
     */
    public void completeApp(final AppMetadata metadata) {
        // Fails fast when no clock is set; the stamp itself is wall-clock time.
        getClock().getClass();
        updateApp(metadata.appId, "completed_timestamp", System.currentTimeMillis());
    }

    public void updateTimestamp(final String appId, final long timestamp) {
        updateApp(appId, "trigger_timestamp", timestamp);
    }

    /**
     * Changes one column of the app's row; an unknown appId changes no row and raises no error.
     */
    private void updateApp(final String appId, final String column, final long value) {
        final ContentValues values = new ContentValues();
        values.put(column, value);
        writableDatabase().update("apps", values, "app_id=?", new String[] {appId});
    }

    /**
     * Deletes up to one batch of upload_queue rows of the app (of every app when appId is null) created
     * before cutoff, where a cutoff of 0 sets no age limit; true when any row went.
     */
    public boolean runCleanupBatch(final String appId, final long cutoff) {
        // Starts from "1" so each condition can be appended with AND; with no app and no cutoff it
        // matches every row.
        final StringBuilder selection = new StringBuilder("1");
        final List<String> args = new ArrayList<>();
        if (appId != null) {
            selection.append(" AND app_id=?");
            args.add(appId);
        }
        // A cutoff of 0 or less adds no age limit.
        if (cutoff > 0) {
            selection.append(" AND creation_timestamp<?");
            // With appId "a" and cutoff 5000 the filter is "1 AND app_id=? AND
            // creation_timestamp<?" with args "a" and "5000".
            args.add(String.valueOf(cutoff));
        }
        // The limit sits in a subquery, since SQLite DELETE takes no LIMIT unless built with that
        // option; the oldest rows go first.
        return writableDatabase().delete("upload_queue", "rowid IN (SELECT rowid FROM upload_queue WHERE "
                + selection + " ORDER BY creation_timestamp LIMIT " + CLEANUP_BATCH_SIZE + ")",
                args.toArray(new String[0])) > 0;
    }

    /**
     * Rebuilds the database file, giving back the space that deleted rows left.
     */
    public void runMaintenance() {
        // VACUUM rewrites the whole file and cannot run inside a transaction, so it is slow on a
        // large database.
        writableDatabase().execSQL("VACUUM");
    }

    /**
     * The app's events whose name and origin match the bundle's "name" and "origin", where given.
     */
    public List<ContentValues> query(final Bundle params, final AppMetadata metadata) {
        requireInitialized(database);
        // A missing key reads as null and reaches queryRows as such.
        return database.queryRows("events", metadata.appId, params.getString("name"), params.getString("origin"));
    }
}
