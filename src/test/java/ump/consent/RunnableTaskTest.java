/*
 * Drives RunnableTask, a Runnable that acts on the target it wraps according to an integer kind,
 * or through other constructors that take a ServiceOptions or a boolean. The tests check each
 * kind's effect on the objects it touches. The kinds seen here cover consent and ad callbacks, RPC
 * timeouts, LiveData delivery, a content hash thread, measurement background and upload handling,
 * trigger registration, wake locks, panel menus, workers and background messaging. Several targets
 * keep static state, which resetSharedState restores after every test. Measurement steps run on
 * the runtime's executor through onWorker.
 */
package ump.consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.measurement.internal.zzig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import actionbar.PanelCallback;
import actionbar.ToolbarPanel;
import activity.ActivityCallbacks;
import adsclient.AdLoaderStub;
import app.measurement.*;
import appcontext.ContextHolder;
import contenthash.ContentHashManager;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import jobengine.WorkItem;
import jobrunner.WorkProcessor;
import listeners.ConsentInfoUpdater;
import rpc.PendingRpc;
import scheduling.ServiceScheduler;
import startup.ServiceOptions;
import time.Clock;
import upload.UploadTrigger;
import wakelock.WakeLockHolder;
import work.WorkResult;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MeasurementRuntime runtime = new MeasurementRuntime(app, new Clock() {});

    /**
     * The static flag values, the messaging queue and the dispatcher-ready switch outlive a single
     * test, so they are reset here so that test order cannot change results.
     */
    @After
    public void resetSharedState() {
        ((U3_2) MeasurementFlags.sgtmBatchUpload.loader).value = false;
        p7_2.b.value = false;
        FlutterFirebaseMessagingBackgroundService.messagingQueue.clear();
        FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.isCallbackDispatcherReady.set(false);
    }

    private static void run(final Object target, final int kind) {
        new RunnableTask(target, kind).run();
    }

    /**
     * Runs the step on the measurement executor and waits for it. get rethrows any failure wrapped
     * in an ExecutionException, so a failing step fails the test.
     */
    private void onWorker(final Runnable step) throws Exception {
        FutureTask<Void> task = new FutureTask<>(step, null);
        runtime.getExecutor().execute(task);
        task.get();
    }

    @Test
    public void consentAndAdCallbacksReportCodeOneAndPendingRpcsTimeOut() {
        List<Object> seen = new ArrayList<>();
        // Kind 1 calls the consent update callback.
        run((ConsentInfoUpdater) () -> seen.add("update"), 1);
        AdLoaderStub adLoader = new AdLoaderStub();
        adLoader.adManager.listener = seen::add;
        run(adLoader, 2);
        zzfh adManager = new zzfh();
        adManager.N = code -> {
            throw new RemoteException();
        };
        run(adManager, 3);
        run((Yb) seen::add, 5);
        // Kinds 2 and 5 each report code 1. Kind 3's RemoteException does not escape run and adds
        // nothing.
        assertEquals(List.of("update", 1, 1), seen);
        PendingRpc rpc = new PendingRpc();
        // Kind 99 fails the RPC with TIMEOUT, and a later fail returns false because the RPC is
        // already settled.
        run(rpc, 99);
        assertEquals("TIMEOUT", rpc.failure.getMessage());
        assertFalse(rpc.fail(new IOException()));
    }

    @Test
    public void liveDataDeliversItsPendingValueOnce() {
        LiveData liveData = new LiveData();
        liveData.mPendingData = "v";
        // Kind 10 moves the pending value into value and resets mPendingData to the NOT_SET
        // marker, so the value is delivered once.
        run(liveData, 10);
        assertEquals("v", liveData.value);
        assertSame(LiveData.NOT_SET, liveData.mPendingData);
    }

    @Test
    public void contentHashThreadStartsAtMostOnce() throws Exception {
        ContentHashManager manager = new ContentHashManager();
        manager.enabled = true;
        // The first run leaves hashThread null even with enabled set. A thread appears only after
        // p7_2.b is set.
        run(manager, 13);
        assertNull(manager.hashThread);
        p7_2.b.value = true;
        run(manager, 13);
        i5_2 thread = manager.hashThread;
        thread.join();
        run(manager, 13);
        // A third run after the thread has ended keeps the same instance, so the thread is started
        // at most once.
        assertSame(thread, manager.hashThread);
        assertTrue(thread.N);
    }

    @Test
    public void goingToTheBackgroundEndsTheSessionAndTellsALocalOrRecentService() throws Exception {
        // The binder answers bindService for this component name and records each message it gets
        // under its key in received.
        zzig binder = new zzig(new AppMeasurementImpl2(new MeasurementRuntime(app, new Clock() {})));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("gms", "measurement"), binder);
        EventManager tracker = runtime.eventManager;
        tracker.sessionTracker.sessionStart = 5L;
        tracker.sessionTracker.timeoutTask.schedule(1000L);
        Runnable background = new RunnableTask(new BackgroundEvent(new ActivityCallbacks(tracker), 1000L, 77L), 15);
        onWorker(background);
        // Going to the background sets isInBackground, stores "background" in the prefs, zeroes
        // the session start and cancels the timeout task.
        assertTrue(tracker.isInBackground);
        assertTrue(app.getSharedPreferences("measurement.prefs", 0).getBoolean("background", false));
        assertEquals(0L, tracker.sessionTracker.sessionStart);
        assertEquals(0L, tracker.sessionTracker.timeoutTask.lastScheduled);
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(() -> {});
        // After the main looper runs and one more worker pass, the bound service has received
        // exactly the message keyed 27.
        assertEquals(Set.of(27), binder.received.keySet());
        binder.received.clear();
        // This local path sends the message without scheduling an upload.
        assertEquals(0L, runtime.uploadController().lastScheduled);

        // With a remote service at version 242599, the background event leaves the session start
        // alone and sends nothing.
        runtime.serviceClient.remote = true;
        runtime.utils.serviceVersion = 242599;
        runtime.config.serviceMode = true;
        tracker.sessionTracker.sessionStart = 5L;
        onWorker(background);
        assertEquals(5L, tracker.sessionTracker.sessionStart);
        assertTrue(binder.received.isEmpty());
        // Raising the version to 242600 and turning on the batch-upload flag makes the event send
        // message 27 and schedule an upload.
        runtime.utils.serviceVersion = 242600;
        ((U3_2) MeasurementFlags.sgtmBatchUpload.loader).value = true;
        onWorker(background);
        assertEquals(Set.of(27), binder.received.keySet());
        assertNotEquals(0L, runtime.uploadController().lastScheduled);

        runtime.uploadController().cancel();
        // After a cancel, kind 18 on UploadTrigger schedules the upload again.
        run(new UploadTrigger(runtime), 18);
        assertNotEquals(0L, runtime.uploadController().lastScheduled);
    }

    @Test
    public void serviceStartUpBuildsItsComponentsPrunesStaleTriggersAndWritesTheFirstRunOnce() throws Exception {
        AppMeasurementImpl2 service = new AppMeasurementImpl2(runtime);
        // The ServiceOptions constructor makes the task run the service's start-up.
        onWorker(new RunnableTask(service, new ServiceOptions()));
        assertTrue(service.initialized && service.database.initialized && service.reporter.initialized);
        assertSame(service.analyticsCore, runtime.config.core);
        // Every component the service expects has been counted as initialized.
        assertEquals(service.expectedCount, service.initializedCount);
        assertNotEquals(0L, service.state.lastUploadAttempt.get());
        assertNotEquals(0L, service.state.firstRunTime.get());
        service.state.firstRunTime.set(42L);
        long now = System.currentTimeMillis();
        SQLiteDatabase db = service.database.getWritableDatabase();
        // The rows are stamped two days ago, now and two days ahead, where 86400000 ms is one day.
        db.execSQL("INSERT INTO trigger_uris VALUES ('app', ?), ('app', ?), ('app', ?)",
                new Object[] {now - 2 * 86400000L, now, now + 2 * 86400000L});

        AppMeasurementImpl2 restarted = new AppMeasurementImpl2(runtime);
        new ServiceMonitor(restarted);
        // With a ServiceMonitor attached, start-up still completes but logs that not all upload
        // components initialized.
        onWorker(new RunnableTask(restarted, new ServiceOptions()));
        assertTrue(restarted.initialized);
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream()
                .anyMatch(log -> log.msg.startsWith("Not all upload components initialized")));
        // The remaining timestamps sum to now, so only the row stamped now is left. If the past or
        // future row had survived, the sum would be at least 2 × now minus two days.
        assertEquals(now, DatabaseUtils.longForQuery(db, "SELECT sum(timestamp_millis) FROM trigger_uris", null));
        // The first-run time is written only once, so the 42 set before the restart is kept.
        assertEquals(42L, restarted.state.firstRunTime.get());
        restarted.state.lastUploadAttempt.set(0L);
        // The boolean constructor on ServiceScheduler records a fresh upload attempt.
        onWorker(new RunnableTask(new ServiceScheduler(restarted), true));
        assertNotEquals(0L, restarted.state.lastUploadAttempt.get());
    }

    @Test
    public void triggersAreRegisteredOnlyWhenEligible() throws Exception {
        AppMeasurementImpl frontend = runtime.analytics;
        frontend.delayedPoster = new TimeoutTask(runtime, new SessionTracker());
        frontend.delayedPoster.schedule(1000L);
        frontend.triggerUris.add(Uri.parse("https://example.test/trigger"));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 32 for one run and restored in finally so that later code sees the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            onWorker(new RunnableTask(runtime, 17));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At SDK 32, kind 17 leaves the poster scheduled and the trigger URI queued.
        assertNotEquals(0L, frontend.delayedPoster.lastScheduled);
        assertEquals(1, frontend.triggerUris.size());
        // At the normal level the poster is cancelled and the queue drains off the test thread, so
        // the test polls for up to 250 × 20 ms = 5 s.
        onWorker(new RunnableTask(runtime, 17));
        assertEquals(0L, frontend.delayedPoster.lastScheduled);
        for (int i = 0; i < 250 && !frontend.triggerUris.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(frontend.triggerUris.isEmpty());
    }

    @Test
    public void wakeLockIsForceReleasedAndTheMenuKeptOnlyWhenBothCallbacksAgree() {
        WakeLockHolder wakeLock = new WakeLockHolder("sync");
        wakeLock.count = 3;
        wakeLock.holds.put("a", 1);
        // Kind 19 releases the wake lock even though count is 3, and it empties holds.
        run(wakeLock, 19);
        assertFalse(wakeLock.isHeld());
        assertTrue(wakeLock.holds.isEmpty());

        Menu menu = new PopupMenu(app, new View(app)).getMenu();
        boolean[] prepared = {true};
        ToolbarPanel panel = new ToolbarPanel(new PanelCallback() {
            @Override
            public boolean onCreatePanelMenu(final int featureId, final Menu created) {
                created.add("item");
                return true;
            }

            @Override
            public boolean onPreparePanel(final int featureId, final View view, final Menu prepared2) {
                return prepared[0];
            }
        }, menu);
        // A second run still leaves one item, so a repeated run adds no duplicate.
        run(panel, 20);
        run(panel, 20);
        assertEquals(1, menu.size());
        // Once onPreparePanel returns false, kind 20 leaves the menu empty.
        prepared[0] = false;
        run(panel, 20);
        assertEquals(0, menu.size());
    }

    @Test
    public void workerResultOrFailureIsDelivered() {
        WorkResult[] result = {new WorkResult()};
        Worker worker = new Worker() {
            @Override
            public WorkResult doWork() {
                return Objects.requireNonNull(result[0]);
            }
        };
        // Kind 25 calls doWork and stores its result in mFuture.
        run(worker, 25);
        assertSame(result[0], worker.mFuture.result);
        result[0] = null;
        run(worker, 25);
        // An exception from doWork is stored as the failure instead of being thrown out of run.
        assertTrue(worker.mFuture.failure instanceof NullPointerException);
    }

    @Test
    public void backgroundMessagesAreDroppedQueuedOrDeliveredAndEachCompleted() throws Exception {
        ContextHolder.context = app;
        FlutterFirebaseMessagingBackgroundService service =
                Robolectric.setupService(FlutterFirebaseMessagingBackgroundService.class);
        WorkProcessor processor = new WorkProcessor(service, new Handler(Looper.getMainLooper()));
        List<String> completed = new ArrayList<>();
        // With no callback handle stored, kind 28 drops m1. It is completed at once, and
        // processing is false after the main looper runs.
        service.processing = true;
        service.mCompatQueue.add(item("m1", completed));
        run(processor, 28);
        assertEquals(List.of("m1"), completed);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.processing);

        // Once a handle is stored but the dispatcher is not ready, m2 is queued in the static
        // messagingQueue instead of being delivered.
        app.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).edit().putLong("callback_handle", 7L).commit();
        service.mCompatQueue.add(item("m2", completed));
        run(processor, 28);
        assertEquals("m2", FlutterFirebaseMessagingBackgroundService.messagingQueue.get(0).getAction());

        FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.isCallbackDispatcherReady.set(true);
        service.mCompatQueue.add(item("m3", completed));
        // With the dispatcher ready, delivery needs the main looper, so the drain runs on its own
        // thread while the test keeps idling the looper until the thread ends.
        Thread drain = new Thread(new RunnableTask(processor, 28));
        drain.start();
        while (drain.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            drain.join(10);
        }
        assertEquals("m3", FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.delivered.remove(0).getAction());
        // Every item is completed once, whether it was dropped, queued or delivered.
        assertEquals(List.of("m1", "m2", "m3"), completed);
    }

    /**
     * Builds a WorkItem whose intent action is the given name and whose complete call records that
     * name.
     */
    private static WorkItem item(final String action, final List<String> completed) {
        return new WorkItem() {
            @Override
            public Intent getIntent() {
                return new Intent(action);
            }

            @Override
            public void complete() {
                completed.add(action);
            }
        };
    }
}
