/*
 * Keeps the service's measurement tables in one SQLite file. Its helper creates every table, each
 * with an app_id column, when the file is first opened. Reads go through queryRows, which binds
 * the app id and the optional name and origin. deleteOldData trims upload_queue by age and throws
 * unless the component is initialized.
 */
package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The service's local measurement database: its OpenHelper creates the tables, each keyed by app_id.
 */
public final class LocalDatabase extends InitializableServiceComponent {
    /**
     * Each entry is appended to "CREATE TABLE " as it stands. The primary key on apps.app_id is
     * what lets an insert with CONFLICT_IGNORE skip an app that already has a row.
     */
    private static final String[] TABLES = {
            "apps (app_id TEXT PRIMARY KEY, state INTEGER, trigger_timestamp INTEGER, completed_timestamp INTEGER)",
            "events (app_id TEXT NOT NULL, name TEXT, origin TEXT)",
            "events_snapshot (app_id TEXT NOT NULL)",
            "user_attributes (app_id TEXT NOT NULL, name TEXT, origin TEXT)",
            "conditional_properties (app_id TEXT NOT NULL, name TEXT, origin TEXT)",
            "raw_events (app_id TEXT NOT NULL)",
            "raw_events_metadata (app_id TEXT NOT NULL)",
            "queue (app_id TEXT NOT NULL)",
            "audience_filter_values (app_id TEXT NOT NULL)",
            "main_event_params (app_id TEXT NOT NULL)",
            "default_event_params (app_id TEXT NOT NULL)",
            "trigger_uris (app_id TEXT NOT NULL, timestamp_millis INTEGER)",
            "upload_queue (app_id TEXT NOT NULL, creation_timestamp INTEGER)"};

    private final OpenHelper helper;

    public LocalDatabase(final AppMeasurementImpl2 service) {
        super(service);
        helper = new OpenHelper(service.measurement.getContext());
    }

    /**
     * SQLiteOpenHelper opens the file, creating it and running onCreate when it does not yet
     * exist.
     */
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Checks only the file path, so it neither opens nor creates the database.
     */
    public boolean databaseExists() {
        return service.measurement.getContext().getDatabasePath(helper.getDatabaseName()).exists();
    }

    /**
     * Drops the queued uploads older than the cleanup max age.
     */
    public void deleteOldData() {
        checkThread();
        ensureActive();
        service.getClock().getClass();
        // For example, with the clock at 1,000,000 ms and a max age of 600,000 ms, rows created
        // before 400,000 are deleted. The flag must resolve to a Long or the cast fails.
        final long cutoff = System.currentTimeMillis() - (Long) MeasurementFlags.cleanupMaxAge.resolve(null);
        final int deleted = getWritableDatabase().delete("upload_queue", "creation_timestamp < ?",
                new String[] {String.valueOf(cutoff)});
        // Logs only when at least one row was removed.
        if (deleted > 0) {
            getLogger().verbose.logValue(deleted, "Deleted old queued uploads. rowsDeleted");
        }
    }

    public List<ContentValues> queryProperties(final String appId, final String name, final String origin) {
        return queryRows("conditional_properties", appId, name, origin);
    }

    public List<ContentValues> queryAttributes(final String appId, final String name, final String origin) {
        return queryRows("user_attributes", appId, name, origin);
    }

    /**
     * The table's rows of the app, matching name and origin where those are given, in insertion order.
     */
    public List<ContentValues> queryRows(final String table, final String appId, final String name,
            final String origin) {
        // Only the values are bound; the table name is joined in as given. With name "open" and no
        // origin, the selection becomes app_id=? AND name=? with the args appId and "open".
        final StringBuilder selection = new StringBuilder("app_id=?");
        final List<String> args = new ArrayList<>();
        args.add(appId);
        if (name != null) {
            selection.append(" AND name=?");
            args.add(name);
        }
        if (origin != null) {
            selection.append(" AND origin=?");
            args.add(origin);
        }
        final List<ContentValues> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when copying a row throws.
        try (Cursor cursor = getWritableDatabase().query(table, null, selection.toString(),
                args.toArray(new String[0]), null, null, "rowid")) {
            while (cursor.moveToNext()) {
                final ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(final Context context) {
            // onCreate runs only when the file is new, so edits to TABLES reach an existing
            // database only through a change of version.
            super(context, "measurement.db", null, 1);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            for (final String table : TABLES) {
                db.execSQL("CREATE TABLE " + table);
            }
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }
    }
}
