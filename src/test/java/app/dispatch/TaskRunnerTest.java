/*
 * Tests that a TaskRunner, built from a target object and an integer kind, drives the right
 * behavior on that target when it runs. Each test sets up the target's fields, calls run once or
 * more, and then checks the target's fields, captured lists, logs or the shadow main looper. Work
 * that is posted or delayed only shows up after the paused main looper is idled or advanced, so
 * many tests follow a run with idle or idleFor. State is kept only on the targets, so repeated
 * runs within one test see what earlier runs left behind.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.media.session.s_2;
import android.view.Surface;

import app.actions.StreamHolder;
import app.analytics.AnalyticsCollector;
import app.anim.FrameUpdater;
import app.async.AsyncQueue;
import app.audio.PlaybackNotifier;
import app.auth.User;
import app.bridge.FinalizationListener;
import app.channel.Messenger;
import app.codec.CodecCallback;
import app.commands.CommandQueue;
import app.core.*;
import app.entries.QueuedCommand;
import app.events.IterationFinishedEvent;
import app.executors.SerialExecutor;
import app.functions.TransactionFunction;
import app.jobs.JobHandle;
import app.local.*;
import app.model.MutationBatch;
import app.network.ConnectivityListener;
import app.playback.*;
import app.player.*;
import app.plugin.PendingCall;
import app.registry.*;
import app.remote.RemoteStore;
import app.render.Renderer;
import app.scheduling.*;
import app.session.*;
import app.store.StoreHelper;
import app.stream.*;
import app.tasks.TaskResult;
import app.video.VideoSurfaceView;
import app.webview.*;
import app.work.WorkScheduler;

import com.ryanheise.audioservice.AudioService;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * A new TaskRunner is built on every call, so no runner state carries between runs; only the
     * target's own fields persist.
     */
    private static void run(Object target, int kind) {
        new TaskRunner(target, kind).run();
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that is posted or due
     * within that window, which is how tests reach rescheduled callbacks.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void collectorsSendReleaseThenReleaseTheirListeners() {
        List<Object> finished = new ArrayList<>();
        // Runs once per released set and checks the flag set it is given; it records the listener,
        // so the expected list shows where in the sequence it fired.
        IterationFinishedEvent done = (listener, flags) -> {
            assertTrue(flags.flags.get(1028));
            finished.add(listener);
        };
        AnalyticsCollector.Listener first = () -> finished.add("first released");
        ListenerSet firstSet = new ListenerSet(done);
        firstSet.add(first);
        run(new EventCollector(firstSet), 0);
        AnalyticsCollector.Listener second = () -> finished.add("second released");
        ListenerSet secondSet = new ListenerSet(done);
        secondSet.add(second);
        run(new AnalyticsCollector(secondSet), 13);
        // Each listener's own release entry comes just before the done callback records that
        // listener, and the first set has finished before the second run starts.
        assertEquals(List.of("first released", first, "second released", second), finished);
        assertTrue(firstSet.released && secondSet.released && firstSet.holders.isEmpty() && secondSet.holders.isEmpty());
    }

    @Test
    public void watchdogTimesOutOnlyAfterFiveIdleMinutes() {
        PlaybackController controller = new PlaybackController();
        PlaybackWatchdog watchdog = new PlaybackWatchdog(controller);
        // 299999 is one millisecond short of 300000, so this run must neither time out the
        // controller nor reset idleTime.
        watchdog.idleTime = 299999L;
        run(watchdog, 1);
        assertFalse(controller.timedOut || watchdog.idleTime != 299999L);
        // At exactly 300000 the run times out the controller and resets idleTime to 0, so the
        // threshold includes its own value.
        watchdog.idleTime = 300000L;
        run(watchdog, 1);
        assertTrue(controller.timedOut && watchdog.idleTime == 0L);
    }

    @Test
    public void recreatesActivityUnlessFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        run(activity, 2);
        // The looper is drained so that any posted recreation has run before the controller is
        // asked for its current activity.
        shadowOf(getMainLooper()).idle();
        Activity finishing = controller.get();
        assertNotSame(activity, finishing);
        // Once finish has been called, the same kind leaves the controller holding the same
        // instance.
        finishing.finish();
        run(finishing, 2);
        shadowOf(getMainLooper()).idle();
        assertSame(finishing, controller.get());
    }

    @Test
    public void workSchedulerRunsItsQueueThroughItsExecutor() {
        WorkScheduler scheduler = new WorkScheduler(new SerialExecutor());
        List<Integer> ran = new ArrayList<>();
        // The two queued tasks must come out in the order they were added, which the
        // SerialExecutor keeps.
        scheduler.queue.add(() -> ran.add(1));
        scheduler.queue.add(() -> ran.add(2));
        run(scheduler, 3);
        assertEquals(List.of(1, 2), ran);
    }

    @Test
    public void playbackNotifierReportsStateEverySecondWhileItHasAHandler() {
        PlayerImpl player = new PlayerImpl();
        player.playing = true;
        player.position = 500L;
        s_2 session = new s_2(0);
        Handler handler = new Handler(getMainLooper());
        PlaybackNotifier notifier = new PlaybackNotifier(player, session, handler);
        // The first report is sent during run itself: while the player is playing, the state is 3
        // and the position is 500.
        run(notifier, 4);
        assertTrue(session.playbackState.state == 3 && session.playbackState.position == 500L);
        player.playing = false;
        player.position = 700L;
        // One second later the update runs again and picks up the paused state 2 and position 700,
        // so the notifier re-posts itself each second.
        idleFor(1000L);
        assertTrue(session.playbackState.state == 2 && session.playbackState.position == 700L);
        // Clearing the handler ends the loop: after another second no update task is left queued
        // on the original handler.
        notifier.handler = null;
        idleFor(1000L);
        assertFalse(handler.hasCallbacks(notifier.updateTask));
    }

    @Test
    public void instanceManagerDropsCollectedInstancesAndReschedules() {
        Messenger messenger = new Messenger();
        // handle is a no-op, so the only traffic recorded is what the manager sends through the
        // messenger.
        InstanceManager manager = new InstanceManager(new FinalizationListener(new InstanceManagerApi(messenger)) {
            @Override
            public void handle() {
            }
        });
        Object instance = new Object();
        // The reference is registered with the manager's own queue and indexed under id 7 in both
        // maps, with a strong copy as well.
        WeakReference<Object> reference = new WeakReference<>(instance, manager.referenceQueue);
        manager.identifiers.put(reference, 7L);
        manager.weakInstances.put(7L, reference);
        manager.strongInstances.put(7L, instance);
        reference.enqueue();
        // This second enqueued reference has no identifier, and only one message is expected, so
        // unknown references send nothing.
        new WeakReference<>(new Object(), manager.referenceQueue).enqueue();
        run(manager, 5);
        assertTrue(manager.identifiers.isEmpty() && manager.weakInstances.isEmpty() && manager.strongInstances.isEmpty());
        assertEquals(1, messenger.sent.size());
        assertTrue(((String) messenger.sent.get(0)[0]).endsWith("InstanceManager.removeStrongReference"));
        assertEquals(List.of(7L), messenger.sent.get(0)[1]);
        // After the drain the manager re-posts its cleanup task; the test removes it so it cannot
        // fire in later steps.
        assertTrue(manager.handler.hasCallbacks(manager.cleanupTask));
        manager.handler.removeCallbacks(manager.cleanupTask);
        // With stopped set, the run leaves the queued reference's identifier in place and posts no
        // further cleanup.
        manager.stopped = true;
        manager.identifiers.put(reference, 7L);
        reference.enqueue();
        run(manager, 5);
        assertFalse(manager.identifiers.isEmpty() || manager.handler.hasCallbacks(manager.cleanupTask));
    }

    @Test
    public void singleCallKindsReachTheirTarget() throws InterruptedException {
        List<Integer> calls = new ArrayList<>();
        // Each single-call kind calls one method on its target, and the list records which kinds
        // ran in which order.
        run(new FinalizationListener(null) {
            @Override
            public void handle() {
                calls.add(6);
            }
        }, 6);
        run(new PendingCall(() -> calls.add(8)), 8);
        run((SessionTask) () -> calls.add(10), 10);
        run((PlayerTask) () -> calls.add(12), 12);
        run((Renderer) () -> calls.add(21), 21);
        // The callback is handed a null result; any other value would add -1 and break the
        // expected list.
        run((ResultCallback) result -> calls.add(result == null ? 24 : -1), 24);
        run((FrameUpdater) () -> calls.add(28), 28);
        assertEquals(List.of(6, 8, 10, 12, 21, 24, 28), calls);
        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so kind 15 has a looper to
        // quit.
        thread.getLooper();
        run(thread, 15);
        // The join is bounded at five seconds, so a thread that never quits fails the assertion
        // instead of hanging the test.
        thread.join(5000L);
        assertFalse(thread.isAlive());
    }

    @Test
    public void codecFlushCompletesAtZeroAndFailsBelowIt() {
        CodecCallback callback = new CodecCallback();
        // Worked case: 2 pending, the first run leaves 1 and completes nothing, and the second
        // reaches 0 and counts one completion.
        callback.pendingFlushes = 2L;
        run(callback, 7);
        run(callback, 7);
        assertTrue(callback.completedFlushes == 1 && callback.pendingError == null);
        // A third run would take the count below zero; instead of throwing, it stores an
        // IllegalStateException in pendingError.
        run(callback, 7);
        assertTrue(callback.pendingError instanceof IllegalStateException);
        // With shutDown set, a run changes neither the pending nor the completed count.
        callback.shutDown = true;
        callback.pendingFlushes = 1L;
        run(callback, 7);
        assertTrue(callback.pendingFlushes == 1L && callback.completedFlushes == 1);
    }

    @Test
    public void pendingJobCancelledOnlyWhileActiveThenCleared() {
        JobState active = new JobState();
        PendingJob pending = new PendingJob(new JobHandle(active), "a");
        // An active job is cancelled and the pending field is cleared afterwards.
        run(pending, 9);
        assertTrue(active.cancelled && pending.pending == null);
        JobState completed = new JobState();
        completed.completed = true;
        pending = new PendingJob(new JobHandle(completed), "b");
        // A completed job is not cancelled, but the pending field is still cleared.
        run(pending, 9);
        assertFalse(completed.cancelled || pending.pending != null);
    }

    @Test
    public void sessionControllerRunsItsQueuedActionOnItsExecutor() {
        SessionController controller = new SessionController(new Handler(getMainLooper()));
        boolean[] ran = {false};
        controller.queue.add(() -> ran[0] = true);
        run(new ControllerHolder(controller), 11);
        // The queued action is handed to the controller's handler rather than run in place, so it
        // has not run until the main looper is idled.
        assertFalse(ran[0]);
        shadowOf(getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void transactionCommitsOnlyWhenItsUpdateSucceeds() {
        Datastore datastore = new Datastore();
        StoreHelper helper = new StoreHelper();
        helper.remoteStore = new RemoteStore(datastore);
        helper.asyncQueue = new AsyncQueue(new Handler(getMainLooper()));
        // The update result is left incomplete, so the commit has to wait until it is completed.
        TaskResult update = new TaskResult();
        Transaction[] seen = new Transaction[1];
        helper.updateFunction = (TransactionFunction) transaction -> {
            seen[0] = transaction;
            return update;
        };
        run(helper, 14);
        // The transaction is built against the datastore behind the remote store.
        assertSame(datastore, seen[0].datastore);
        // Completing the update and draining the queue commits exactly the transaction the
        // function received.
        update.setResult("done");
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(seen[0]), datastore.committed);

        TaskResult failed = new TaskResult();
        // This function does not write seen, so seen[0] still holds the first transaction, and the
        // unchanged committed list shows that a failed update commits nothing.
        helper.updateFunction = (TransactionFunction) transaction -> failed;
        run(helper, 14);
        failed.setException(new IllegalStateException("update failed"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(seen[0]), datastore.committed);
    }

    @Test
    public void audioServiceNotifiesOnlyWhenItsNotificationIsShown() {
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Until notificationCreated is set, running kind 16 posts no notification under id 1124.
        run(service, 16);
        assertNull(shadowOf(manager).getNotification(1124));
        service.notificationCreated = true;
        run(service, 16);
        assertNotNull(shadowOf(manager).getNotification(1124));
    }

    @Test
    public void videoSurfaceReleasedAndDetachedFromPlayers() {
        VideoSurfaceView view = new VideoSurfaceView();
        PlayerImpl player = new PlayerImpl();
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // The player starts with the surface set; after the run the Surface is invalid, the view's
        // fields are null, and each listener's player has its surface cleared.
        player.setVideoSurface(surface);
        view.listeners.add(new SurfaceListener(player));
        view.surfaceTexture = texture;
        view.surface = surface;
        run(view, 17);
        assertTrue(player.surface == null && view.surface == null && view.surfaceTexture == null);
        assertFalse(surface.isValid());
    }

    @Test
    public void backfillAndGarbageCollectionRunAndReschedule() {
        SqlitePersistence persistence = new SqlitePersistence(SQLiteDatabase.create(null));
        AsyncQueue queue = new AsyncQueue(new Handler(getMainLooper()));
        IndexBackfiller backfiller = new IndexBackfiller(persistence);
        // Worked case: with 60 pending, the first run writes 50 and logs that count, leaving 10.
        // The run rescheduled after backfillDelay writes those 10.
        backfiller.pendingDocuments = 60;
        s_2 scheduler = new s_2(0);
        scheduler.Q = backfiller;
        scheduler.P = queue;
        run(scheduler, 18);
        assertEquals(10, backfiller.pendingDocuments);
        assertEquals("Documents written: 50", ShadowLog.getLogsForTag("IndexBackfiller").get(0).msg);
        idleFor(IndexBackfiller.backfillDelay);
        assertEquals(0, backfiller.pendingDocuments);

        LocalStore store = new LocalStore();
        store.garbage.add("first");
        GarbageCollectionScheduler gc = new GarbageCollectionScheduler(new GarbageCollector(persistence), store, queue);
        // The first run collects at once, marks the scheduler started and keeps its task; garbage
        // added later is collected by the rescheduled run after collectionDelay.
        run(gc, 19);
        assertTrue(store.garbage.isEmpty() && gc.started && gc.gcTask != null);
        store.garbage.add("second");
        idleFor(LocalStore.collectionDelay);
        assertTrue(store.garbage.isEmpty());
    }

    @Test
    public void overlayMigrationRebuildsOverlaysOnlyWhenPending() {
        SqlitePersistence persistence = new SqlitePersistence(SQLiteDatabase.create(null));
        User user = new User("u1");
        StoreHelper mutations = (StoreHelper) persistence.getMutationQueue(user, null);
        // Key a is touched only by batch 1, while b is touched by batches 1 and 2; the expected
        // overlays map each key to the highest batch id that touches it, so a gets 1 and b gets 2.
        mutations.batches.add(new MutationBatch(1, Set.of("a", "b")));
        mutations.batches.add(new MutationBatch(2, Set.of("b")));
        CoreHelper migration = new CoreHelper(persistence);
        // With no migration row present, the run builds no overlays.
        run(migration, 20);
        assertTrue(persistence.getOverlayCache(user).overlays.isEmpty());
        // Inserting this row marks the migration as pending; the run then builds the overlays and
        // deletes the row, so the migration does not repeat.
        persistence.execute("INSERT INTO data_migrations (migration_name) VALUES (?)", "BUILD_OVERLAYS");
        run(migration, 20);
        assertEquals(Map.of("a", 1, "b", 2), persistence.getOverlayCache(user).overlays);
        try (Cursor cursor = persistence.query("SELECT migration_name FROM data_migrations").cursor()) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void commandQueueRunsUntilEmptyOrACommandIsCurrent() {
        CommandQueue queue = new CommandQueue();
        List<String> ran = new ArrayList<>();
        queue.pending.add(new QueuedCommand(() -> ran.add("a")));
        // This command sets current, so the run stops after it and leaves c queued; clearing
        // current lets the next run go on with c.
        queue.pending.add(new QueuedCommand(() -> {
            ran.add("b");
            queue.current = "b";
        }));
        queue.pending.add(new QueuedCommand(() -> ran.add("c")));
        run(queue, 22);
        assertEquals(List.of("a", "b"), ran);
        queue.current = null;
        run(queue, 22);
        assertEquals(List.of("a", "b", "c"), ran);
    }

    @Test
    public void registrationRemovedOnce() {
        Registration.Owner owner = new Registration.Owner();
        List<Object> removed = new ArrayList<>();
        Registration registration = new Registration(owner, "key", removed::add);
        run(registration, 23);
        // The second run must not call the remover again, so key appears only once and the owner's
        // registrations stay empty.
        run(registration, 23);
        assertEquals(List.of("key"), removed);
        assertTrue(owner.registrations.isEmpty() && registration.removed);
    }

    @Test
    public void streamOpensWithOneHealthCheck() {
        boolean[] opened = {false};
        AbstractStream stream = new AbstractStream(new AsyncQueue(new Handler(getMainLooper())), () -> opened[0] = true);
        run(new StreamHolder(stream), 25);
        assertTrue(stream.state == StreamState.Open && opened[0]);
        Object healthCheck = stream.healthCheck;
        // A second run while the stream is open keeps the same healthCheck object, so only one
        // check is ever scheduled, and it moves the stream to Healthy once healthCheckDelay has
        // passed.
        run(new StreamHolder(stream), 25);
        assertSame(healthCheck, stream.healthCheck);
        idleFor(AbstractStream.healthCheckDelay);
        assertEquals(StreamState.Healthy, stream.state);
    }

    @Test
    public void onlineStateTimeoutGoesOfflineWithWarning() {
        OnlineStateTracker tracker = new OnlineStateTracker();
        tracker.state = 1;
        tracker.timer = "timer";
        // From state 1 with a timer set, the run clears the timer, moves to state 3 and logs the
        // warning once.
        run(tracker, 26);
        assertTrue(tracker.timer == null && tracker.state == 3);
        assertEquals("Backend didn't respond within 10 seconds\n", ShadowLog.getLogsForTag("OnlineStateTracker").get(0).msg);
        tracker.state = 2;
        // From state 2 the run fails an assertion instead of changing state.
        assertThrows(AssertionError.class, () -> run(tracker, 26));
    }

    @Test
    public void connectivityStatusSent() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The shadow capabilities report wifi with internet access for the active network, so the
        // listener sends a single list holding "wifi".
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        List<Object> sent = new ArrayList<>();
        run(new ConnectivityListener(sent::add, manager), 27);
        assertEquals(List.of(List.of("wifi")), sent);
    }

    @Test
    public void otherKindsRethrowWrapped() {
        IllegalStateException cause = new IllegalStateException("x");
        // A Throwable target under kind 29 is rethrown wrapped in a RuntimeException whose message
        // starts with "Internal error" and whose cause is the original.
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> run(cause, 29));
        assertTrue(wrapped.getMessage().startsWith("Internal error") && wrapped.getCause() == cause);
        OutOfMemoryError memory = new OutOfMemoryError();
        // Under kind 30 an OutOfMemoryError comes back as a new error of the same type, with a
        // message about running out of memory and the original as its cause.
        OutOfMemoryError thrown = assertThrows(OutOfMemoryError.class, () -> run(memory, 30));
        assertTrue(thrown.getMessage().contains("ran out of memory") && thrown.getCause() == memory);
    }
}
