/*
 * Drives the measurement tasks against a real SQLite database, a Robolectric application and a
 * test binder, then checks the rows, preferences, logs and fields each task leaves behind. The
 * constructor wires an initialized LocalDatabase and ConfigStore into the service before any test
 * runs. onWorker runs each task on the runtime's executor and blocks until it finishes. flag
 * writes feature-flag values, and resetFlags restores them after every test. Small helpers read
 * the 'app' row of the apps table and count rows, so each test can compare state before and after
 * a task.
 */
package app.measurement;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.SystemClock;

import collection.SmallArrayMap;

import com.google.android.gms.internal.measurement.AppConfig;
import com.google.android.gms.internal.measurement.EventFilter;
import com.google.android.gms.internal.measurement.PropertyFilter;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.measurement.internal.zzig;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import time.Clock;

/**
 * Robolectric supplies the Application, SQLite, SharedPreferences, the log capture and the main
 * looper that these tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MeasurementRuntime runtime = new MeasurementRuntime(app, new Clock() {});
    private final AppMeasurementImpl analytics = runtime.analytics;
    /**
     * This is the same list object as the runtime's event store, so events logged by any task show
     * up here without a getter.
     */
    private final List<EventPayloadParcel> events = runtime.eventStore.events;
    private final AppMeasurementImpl2 service = new AppMeasurementImpl2(runtime);
    /**
     * Tasks reach the service through this binder, and tests also read the metadata, received
     * entries and instance ids it records.
     */
    private final zzig binder = new zzig(service);
    private final SQLiteDatabase db;

    /**
     * Order matters: the database and config store are initialized before initialized is set, and
     * db is opened last so tests seed and inspect the same tables the tasks use. Later, a fresh
     * uninitialized database and initialized=false each make calls throw IllegalStateException.
     */
    public MeasurementTasksTest() {
        service.database = new LocalDatabase(service);
        service.database.initialize();
        service.configStore = new ConfigStore(service);
        service.configStore.initialize();
        service.initialized = true;
        db = service.database.getWritableDatabase();
    }

    /**
     * Runs one step on the runtime's executor and blocks until it completes, so assertions see its
     * effects. The cause of an ExecutionException is rethrown so that assertThrows observes the
     * task's own exception type, such as the IllegalArgumentException for an empty appId.
     */
    private void onWorker(final Runnable step) throws Exception {
        FutureTask<Void> task = new FutureTask<>(step, null);
        runtime.getExecutor().execute(task);
        try {
            task.get();
        } catch (ExecutionException e) {
            throw (RuntimeException) e.getCause();
        }
    }

    /**
     * Overrides a flag by writing straight into its loader's value field, which must be a U3_2.
     */
    private static void flag(final CachedFlag flag, final Object value) {
        ((U3_2) flag.loader).value = value;
    }

    /**
     * Every public static field of MeasurementFlags is read as a CachedFlag. Restoring its default
     * and clearing cachedValue keeps flag changes, including direct cachedValue writes, from
     * leaking into the next test.
     */
    @After
    public void resetFlags() throws Exception {
        for (Field field : MeasurementFlags.class.getFields()) {
            CachedFlag flag = (CachedFlag) field.get(null);
            flag(flag, flag.defaultValue);
            flag.cachedValue = null;
        }
    }

    private static AppMetadata metadata(final String appId, final boolean enabled, final int state) {
        AppMetadata metadata = new AppMetadata();
        metadata.appId = appId;
        metadata.enabled = enabled;
        metadata.state = state;
        return metadata;
    }

    /**
     * Runs the AppActionTask numbered taskId for the given metadata on the worker; the tests below
     * assert what each number does.
     */
    private void run(final int taskId, final AppMetadata metadata) throws Exception {
        onWorker(new AppActionTask(binder, metadata, taskId));
    }

    /**
     * Reads one column of the 'app' row as a string; a null column value comes back as null.
     */
    private String app(final String column) {
        return DatabaseUtils.stringForQuery(db, "SELECT " + column + " FROM apps WHERE app_id='app'", null);
    }

    /**
     * A null where clause counts the whole table.
     */
    private long count(final String table, final String where) {
        return DatabaseUtils.queryNumEntries(db, table, where);
    }

    @Test
    public void handsOverRegistersProcessesAndCompletes() throws Exception {
        AppMetadata metadata = metadata("app", true, 3);
        run(0, metadata);
        run(1, metadata);
        // The comparison is by reference: both hand-over tasks must pass on the caller's object
        // itself.
        assertTrue(binder.zzaMetadata == metadata && binder.zzbMetadata == metadata);
        // Task 2 rejects an empty appId.
        assertThrows(IllegalArgumentException.class, () -> run(2, metadata("", true, 0)));
        // Task 3 creates the apps row with state 1, which task 2 then updates and task 6
        // completes.
        run(3, metadata("app", true, 1));
        assertEquals("1", app("state"));
        // Task 2 on a registered app replaces the stored state 1 with the metadata's 3, but it
        // does not set completed_timestamp; only task 6 does.
        run(2, metadata);
        assertEquals("3", app("state"));
        assertNull(app("completed_timestamp"));
        run(6, metadata);
        assertTrue(Long.parseLong(app("completed_timestamp")) > 0);
    }

    @Test
    public void cleanupBatchesThenMaintenanceThenTrigger() throws Exception {
        long now = System.currentTimeMillis();
        // This recursive CTE yields the integers 1 up to the bound limit and is reused for both
        // seedings below.
        String rows = "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < ?) ";
        // Crossing 250 numbers with three (app, timestamp) pairs gives 750 rows: 250 for 'app' at
        // timestamp 1, 250 for 'other' at 1, and 250 for 'other' at now.
        db.execSQL(rows + "INSERT INTO upload_queue SELECT a, t FROM n, (SELECT 'app' a, 1 t UNION ALL "
                + "SELECT 'other', 1 UNION ALL SELECT 'other', ?)", new Object[] {250, now});
        AppMetadata metadata = metadata("app", true, 1);
        // Task 3 registers the app first, so the cleanup task 4 has an apps row to work from.
        run(3, metadata);
        flag(MeasurementFlags.cleanupBatchCount, 2);
        // With two batches, the app's queue drops from 250 to 50 rows, so 200 are removed, while
        // all 500 'other' rows stay.
        run(4, metadata);
        assertEquals(50, count("upload_queue", "app_id='app'"));
        assertEquals(500, count("upload_queue", "app_id='other'"));
        // Time-based cleanup with a batch limit of 2 removes old rows across apps: the 300 rows
        // stamped 1 (50 for 'app' plus 250 for 'other') fall to 100, again 200 removed.
        flag(MeasurementFlags.timeBasedCleanup, true);
        flag(MeasurementFlags.cleanupBatchLimit, 2);
        run(4, metadata);
        assertEquals(100, count("upload_queue", "creation_timestamp=1"));

        // Each of the 1000 events gets a 200-character name. Deleting every even rowid afterwards
        // leaves about half of those pages unused.
        db.execSQL(rows + "INSERT INTO events (app_id, name) SELECT 'x', printf('%.200c', 'e') FROM n",
                new Object[] {1000});
        db.execSQL("DELETE FROM events WHERE rowid % 2 = 0");
        long pages = DatabaseUtils.longForQuery(db, "PRAGMA page_count", null);
        // With maintenance enabled, task 4 must shrink the database file by more than 20 pages, so
        // the space freed above has to be reclaimed.
        flag(MeasurementFlags.maintenanceEnabled, true);
        run(4, metadata);
        assertTrue(DatabaseUtils.longForQuery(db, "PRAGMA page_count", null) < pages - 20);

        // Trigger checks need both flags on and an app config that carries a URI list.
        flag(MeasurementFlags.triggerCheckEnabled, true);
        flag(MeasurementFlags.triggerUploadEnabled, true);
        service.configStore.appConfigs.put("app", new AppConfig(new AppConfig(null, List.of("uri")), null));
        // triggerExcludedApps is a comma-separated list. While it names 'app', neither run writes
        // trigger_timestamp, including the run with state 0.
        flag(MeasurementFlags.triggerExcludedApps, "x,app");
        run(4, metadata);
        run(4, metadata("app", true, 0));
        assertNull(app("trigger_timestamp"));
        // Once 'app' is dropped from the list, task 4 writes a trigger_timestamp no earlier than
        // the seeding time.
        flag(MeasurementFlags.triggerExcludedApps, "x");
        run(4, metadata);
        assertTrue(Long.parseLong(app("trigger_timestamp")) >= now);
    }

    @Test
    public void resetDeletesTheAppFromEveryTableAndRegistersItAgain() throws Exception {
        // These are the 13 tables that hold per-app rows; one 'app' row goes into each of them.
        List<String> tables = List.of(("apps events events_snapshot user_attributes conditional_properties "
                + "raw_events raw_events_metadata queue audience_filter_values main_event_params "
                + "default_event_params trigger_uris upload_queue").split(" "));
        tables.forEach(table -> db.execSQL("INSERT INTO " + table + " (app_id) VALUES ('app')"));
        // A row belonging to another app checks that the reset deletes only rows of the target
        // appId.
        db.execSQL("INSERT INTO events (app_id) VALUES ('other')");
        // The reset copies pendingItems into pendingCopy, which the equality check below requires.
        service.pendingItems = List.of("pending");
        // Task 5 deletes every 'app' row and, with enabled true, registers the app again, leaving
        // exactly one apps row.
        run(5, metadata("app", true, 2));
        assertEquals(service.pendingItems, service.pendingCopy);
        tables.forEach(table -> assertEquals(table, table.equals("apps") ? 1 : 0, count(table, "app_id='app'")));
        assertEquals(1, count("events", null));
        // With a table dropped, the next reset fails and logs an error, and afterwards no apps row
        // remains.
        db.execSQL("DROP TABLE upload_queue");
        run(5, metadata("app", false, 2));
        assertEquals(0, count("apps", null));
        // The first reset logs a record count of 13, one for each seeded table, and the failed
        // reset adds the error line. Splitting on ', android' drops any text from that point on
        // before the comparison.
        assertEquals("[Reset analytics data. app, records: app, 13, Error resetting analytics data. appId, error: app]",
                ShadowLog.getLogsForTag("Measurement").stream().map(log -> log.msg.split(", android")[0]).toList()
                        .toString());
    }

    @SuppressWarnings("unchecked")
    private static String names(final Object rows) {
        StringBuilder names = new StringBuilder();
        ((List<ContentValues>) rows).forEach(row -> names.append(row.getAsString("name")));
        return names.toString();
    }

    @Test
    public void queriesPropertiesAttributesAndEventsOfTheApp() throws Exception {
        // The third column is matched against the "o" passed to QueryCallable. Only
        // ('app','p','o') matches both the app and the value: 'q' has another value and 'r'
        // belongs to another app.
        db.execSQL("INSERT INTO conditional_properties VALUES ('app', 'p', 'o'), ('app', 'q', 'x'), ('x', 'r', 'o')");
        db.execSQL("INSERT INTO user_attributes VALUES ('app', 'u', 'o')");
        db.execSQL("INSERT INTO events VALUES ('app', 'e', 'o'), ('app', 'f', 'o')");
        // Kinds 0 and 1 return the matching conditional property, and kinds 2 and 3 the user
        // attribute, each filtered by app and value.
        for (int kind = 0; kind < 4; kind++) {
            assertEquals(kind < 2 ? "p" : "u", names(new QueryCallable(binder, "app", null, "o", kind).call()));
        }
        Bundle params = new Bundle();
        params.putString("name", "f");
        AppMetadata metadata = metadata("app", true, 0);
        // ResultCallable kind 0 with a name param returns only the event named f. Kind 1 with an
        // empty bundle returns all of the app's events in insertion order.
        assertEquals("f", names(new ResultCallable(binder, metadata, params, 0).call()));
        assertEquals("ef", names(new ResultCallable(binder, metadata, new Bundle(), 1).call()));
        // A LocalDatabase that was never initialized makes queries fail with
        // IllegalStateException, and so does clearing service.initialized.
        service.database = new LocalDatabase(service);
        assertThrows(IllegalStateException.class, () -> new QueryCallable(binder, "app", null, null, 2).call());
        service.initialized = false;
        assertThrows(IllegalStateException.class, () -> new ResultCallable(binder, metadata, params, 0).call());
    }

    @Test
    public void filterStateWrapsRestoredTimestampsAndAppliesUpdates() {
        // The restored timestamp 1 at index 3 becomes the first element of that index's timestamp
        // list.
        SmallArrayMap stored = new SmallArrayMap(0);
        stored.put(3, 1L);
        EventFilterState state = new EventFilterState(new FilterEvaluator(runtime), "app", null, new BitSet(),
                new BitSet(), new SmallArrayMap(0), stored);
        EventFilter restarting = new EventFilter(3, true);
        // Timestamps and sequences are stored divided by 1000: 2_000_500 becomes 2000 and 5_000
        // becomes 5. The next update, with the smaller timestamp 1_000_000 and null booleans,
        // leaves 2000 and both bits set, while each sequence is appended, giving [1, 5, 5].
        state.applyFilterUpdate(new FilterUpdate(0, restarting, true, true, 2_000_500L, 5_000L));
        state.applyFilterUpdate(new FilterUpdate(0, restarting, null, null, 1_000_000L, 5_000L));
        assertTrue(state.boolOverrides.get(3) && state.boolDefaults.get(3));
        assertEquals(2000L, state.timestampsByIndex.get(3));
        assertEquals(List.of(1L, 5L, 5L), state.timestampListsByIndex.get(3));
        // Explicit false clears both bits, and the larger timestamp 3_000_000 replaces the stored
        // one as 3000.
        state.applyFilterUpdate(new FilterUpdate(0, restarting, false, false, 3_000_000L, null));
        assertFalse(state.boolOverrides.get(3) || state.boolDefaults.get(3));
        assertEquals(3000L, state.timestampsByIndex.get(3));
        // Property filter updates keep only the latest sequence: 7_000 followed by 9_000 leaves
        // [9].
        state.applyFilterUpdate(new FilterUpdate(1, new PropertyFilter(4), null, null, null, 7_000L));
        state.applyFilterUpdate(new FilterUpdate(1, new PropertyFilter(4), null, null, null, 9_000L));
        assertEquals(List.of(9L), state.timestampListsByIndex.get(4));

        // This is set through cachedValue directly, which resetFlags clears after the test.
        MeasurementFlags.filterTimestampDedupe.cachedValue = true;
        // With dedupe on, the update for the filter built with true replaces the index-3 list [1,
        // 5, 5] with [6].
        state.applyFilterUpdate(new FilterUpdate(0, restarting, null, null, null, 6_000L));
        assertEquals(List.of(6L), state.timestampListsByIndex.get(3));
        // For a filter built with false, updates append but the repeated 6 is dropped, so the
        // sequences 6, 6, 8 give [6, 8].
        for (long sequence : new long[] {6_000L, 6_000L, 8_000L}) {
            state.applyFilterUpdate(new FilterUpdate(0, new EventFilter(8, false), null, null, null, sequence));
        }
        assertEquals(List.of(6L, 8L), state.timestampListsByIndex.get(8));
    }

    @Test
    public void sessionResetStoresTheTimeoutOrResetsAnalyticsDataOnTheBoundService() throws Exception {
        SharedPreferences prefs = runtime.persistedState.preferences;
        // Mode 0 stores the timeout: session_timeout=5000 is still in the preferences after the
        // mode 1 reset below.
        new SessionResetTask(analytics, 5000L, 0).run();
        EventManager manager = runtime.eventManager;
        // Non-zero timer, session, identity and persisted values, a queued event and disabled
        // collection give the reset something to clear.
        manager.timer.startTime = 5;
        manager.timer.lastTime = 9;
        manager.sessionTracker.sessionStart = 7;
        runtime.identityStore.appInstanceId = "id";
        runtime.persistedState.savedId.set("id");
        runtime.persistedState.trackedCount.set(3);
        events.add(null);
        analytics.collectionDisabled = true;
        // Routes bindService for this component to the test binder, so the reset's service calls
        // land on it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("gms", "measurement"), binder);
        // Mode 1 zeroes the timer and session start, clears the app instance id and tracked
        // values, records reset_time 42, empties the events and re-enables collection. It also
        // queues two service requests behind one bound connection.
        onWorker(new SessionResetTask(analytics, 42L, 1));
        assertEquals(0, manager.timer.startTime + manager.timer.lastTime + manager.sessionTracker.sessionStart);
        assertNull(runtime.identityStore.appInstanceId);
        assertEquals("{collection_disabled=false, reset_time=42, saved_timestamp=0, session_timeout=5000, "
                + "tracked_count=0, tracked_time=0}", new TreeMap<>(prefs.getAll()).toString());
        assertTrue(events.isEmpty() && !analytics.collectionDisabled);
        assertEquals(2, runtime.serviceClient.pending.size());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Idling the main looper delivers the service connection, and the empty worker step then
        // lets the worker finish the queued requests. After that the pending queue is empty and
        // the binder holds the package's data.
        shadowOf(getMainLooper()).idle();
        onWorker(() -> {});
        assertEquals(app.getPackageName(), binder.received.get(25).appId);
        // The instance id that the reset cleared is restored from the one the binder keeps for the
        // package.
        assertEquals(binder.instanceIds.get(app.getPackageName()), runtime.identityStore.appInstanceId);
        assertTrue(runtime.serviceClient.pending.isEmpty());
        // After this disconnect, the second reset again leaves two requests pending.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);

        // With the preferences cleared and the deactivation meta-data set, the reset writes no
        // collection_disabled key. session_timeout is absent because the clear removed it.
        prefs.edit().clear().commit();
        app.getApplicationInfo().metaData = new Bundle();
        app.getApplicationInfo().metaData.putBoolean("firebase_analytics_collection_deactivated", true);
        // resetUsesElapsedTime makes the timer restart at SystemClock.elapsedRealtime() instead of
        // 0, with start and last time equal. The exact comparison holds because nothing advances
        // the clock in between.
        flag(MeasurementFlags.resetUsesElapsedTime, true);
        onWorker(new SessionResetTask(analytics, 43L, 1));
        assertEquals(2, runtime.serviceClient.pending.size());
        assertEquals(SystemClock.elapsedRealtime(), manager.timer.startTime);
        assertEquals(manager.timer.startTime, manager.timer.lastTime);
        assertEquals("[reset_time, saved_timestamp, tracked_count, tracked_time]",
                prefs.getAll().keySet().stream().sorted().toList().toString());
    }

    @Test
    public void deferredEventReachesHandleEventAndDispatchFlagsFollowTheMode() throws Exception {
        Bundle params = new Bundle();
        // This task runs directly rather than on the worker. The event keeps its name, origin and
        // timestamp, and its extras are the very Bundle passed in.
        new DeferredEventTask(analytics, "first", "app", 1L, params, true, false, false).run();
        assertEquals("first app 1", events.get(0).name + " " + events.get(0).origin + " " + events.get(0).timestamp);
        assertSame(params, events.get(0).extras);

        EventPayload payload = new EventPayload();
        // Mode 0 with true stores the payload and its timestamp, leaving payloadUpdate false and
        // payloadFlag true; mode 1 with false flips both.
        onWorker(new DispatchTask(analytics, payload, 5L, true, 0));
        assertSame(payload, analytics.payload);
        assertTrue(analytics.payloadTimestamp == 5L && !analytics.payloadUpdate && analytics.payloadFlag);
        onWorker(new DispatchTask(analytics, payload, 6L, false, 1));
        assertTrue(analytics.payloadUpdate && !analytics.payloadFlag);
    }

    @Test
    public void screenTasksSetClearRecordAndLog() throws Exception {
        // In each call here, mode 0 on the binder records the key. Supplying a screen name, class
        // and timestamp also stores a ScreenInfo.
        onWorker(new ScreenEventTask(binder, null, "a", null, 0L, 0));
        assertEquals("a", service.currentKey);
        onWorker(new ScreenEventTask(binder, "Home", "b", "HomeActivity", 5L, 0));
        ScreenInfo home = service.currentScreen;
        assertEquals("b 5 HomeActivity Home",
                service.currentKey + " " + home.timestamp + " " + home.screenClass + " " + home.screenName);
        // Another key with no screen data keeps the stored screen object. Repeating "b", the key
        // it was stored under, clears it.
        onWorker(new ScreenEventTask(binder, null, "c", null, 0L, 0));
        assertSame(home, service.currentScreen);
        onWorker(new ScreenEventTask(binder, null, "b", null, 0L, 0));
        assertNull(service.currentScreen);

        // Mode 1 on analytics records the value 7 under the name "level".
        new ScreenEventTask(analytics, "app", "level", 7, 0L, 1).run();
        assertEquals(7, analytics.recordedValues.get("level"));

        // The bundle carries the previous screen's values. Mode 2 empties it and logs a
        // screen_view event at time 9 with the next screen's name and class.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Old");
        bundle.putString("screen_class", "OldActivity");
        ScreenInfo next = new ScreenInfo(9L, "NextActivity", "Next");
        new ScreenEventTask(runtime.screenViewTracker, bundle, home, next, 9L, 2).run();
        assertTrue(bundle.isEmpty());
        Bundle logged = events.get(0).extras;
        assertEquals("screen_view 9 Next NextActivity", events.get(0).name + " " + events.get(0).timestamp + " "
                + logged.getString("screen_name") + " " + logged.getString("screen_class"));
    }
}
