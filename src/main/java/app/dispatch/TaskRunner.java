/*
 * Runs one of many unrelated jobs on target, chosen by kind in a single switch inside run(). The
 * jobs include releasing event listeners, publishing playback state, recreating an activity and
 * draining a weak-reference queue. Others count codec flushes, run local-store maintenance, open
 * streams and report connectivity. Kinds 4, 5, 18 and 19 end by scheduling follow-up work with a
 * delay: 18 and 19 enqueue a new TaskRunner of their own kind, 4 posts the notifier's updateTask
 * and 5 posts the manager's cleanupTask. A kind with no case treats target as a Throwable and
 * throws it wrapped, and everything thrown leaves through rethrow.
 */
package app.dispatch;

import app.actions.HandlerAction;
import app.actions.QueuedAction;
import app.actions.StreamHolder;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEvent;

import app.anim.FrameUpdater;

import app.assertions.Assert;

import app.async.AsyncQueue;
import app.async.TimerId;

import app.audio.PlaybackNotifier;
import app.audio.StatusSink;

import app.auth.User;

import app.bridge.FinalizationListener;

import app.callbacks.BoundAction;

import app.channel.Codec;
import app.channel.Messenger;

import app.codec.CodecCallback;

import app.collections.Lists;

import app.commands.CommandQueue;

import app.compat.ActivityRecreator;
import app.compat.RecreationCallbacks;

import app.core.CoreHelper;
import app.core.Transaction;

import app.entries.QueuedCommand;

import app.events.EventFlags;
import app.events.IterationFinishedEvent;
import app.events.ListenerHolder;

import app.executors.SerialExecutor;

import app.functions.TransactionFunction;

import app.jobs.JobHandle;

import app.local.DocumentCache;
import app.local.FlagSetter;
import app.local.GarbageCollector;
import app.local.IndexBackfiller;
import app.local.IndexManager;
import app.local.LocalStore;
import app.local.MutationQueue;
import app.local.OverlayCache;
import app.local.SqlitePersistence;

import app.log.Logger;

import app.model.MutationBatch;

import app.network.ConnectivityListener;

import app.playback.ListenerSet;
import app.playback.PlaybackController;
import app.playback.PlaybackWatchdog;

import app.player.PlayerImpl;
import app.player.PlayerTask;
import app.player.SurfaceListener;

import app.players.BasePlayer;

import app.plugin.PendingCall;

import app.registry.Registration;
import app.registry.RemovalListener;
import app.registry.ResultCallback;

import app.remote.RemoteStore;

import app.render.Renderer;

import app.scheduling.GarbageCollectionScheduler;
import app.scheduling.JobState;

import app.session.ControllerHolder;
import app.session.PendingJob;
import app.session.SessionController;
import app.session.SessionTask;

import app.store.StoreHelper;

import app.stream.AbstractStream;
import app.stream.Datastore;
import app.stream.OnlineStateTracker;
import app.stream.StreamAction;
import app.stream.StreamState;

import app.tasks.TaskResult;

import app.util.NullChecks;
import app.util.TypeCasts;

import app.video.VideoSurfaceView;

import app.webview.InstanceManager;
import app.webview.InstanceManagerApi;
import app.webview.RemovalCallback;

import app.work.WorkAction;
import app.work.WorkScheduler;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.s_2;
import android.view.Surface;

import com.google.android.gms.internal.ads.lc;
import com.ryanheise.audioservice.AudioService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TaskRunner implements Runnable {
    /**
     * Selects the job in run(); values 0 to 28 have cases, and any other value takes the
     * error-throwing default.
     */
    public final int kind;
    /**
     * The object the job acts on; run() casts it to the type its kind expects, so a mismatch
     * raises ClassCastException.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            boolean useRelaunch = true;
            switch (this.kind) {
                case 0:
                    EventCollector eventCollector = (EventCollector) this.target;
                    // Sends the final event while listeners are still registered; releasing them
                    // first would drop it.
                    eventCollector.sendEvent(eventCollector.currentEventTime(), 1028, new CollectorEvent(11));
                    eventCollector.listeners.release();
                    return;
                case 1:
                    PlaybackWatchdog watchdog = (PlaybackWatchdog) this.target;
                    // Only an idle time of at least 300000 marks the controller timed out and
                    // restarts the count; below that nothing changes.
                    if (watchdog.idleTime >= 300000L) {
                        ((PlaybackController) watchdog.session.controller).timedOut = true;
                        watchdog.idleTime = 0L;
                    }
                    return;
                case 2:
                    final Activity activity = (Activity) this.target;
                    // A finishing activity is left alone and is not recreated.
                    if (activity.isFinishing()) {
                        return;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 28) {
                        // Below API 28 the activity is relaunched through reflection; any failure falls back to recreate().
                        boolean isOreo = sdkInt == 26 || sdkInt == 27;
                        final Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        // On API 26 and 27 the reflective path needs relaunchMethod; other
                        // versions below 28 continue without it, but every version here needs one
                        // of the two stop methods.
                        if (!isOreo || relaunchMethod != null) {
                            if (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null) {
                                try {
                                    // Reads the activity's token and main thread reflectively; if
                                    // either is null, control drops to the plain recreate() below.
                                    final Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        final Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            final Application application = activity.getApplication();
                                            final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                            // The callbacks are registered before relaunching or
                                            // recreating, and the finally block posts a second
                                            // action with the same application and callbacks even
                                            // if that step throws.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            ActivityRecreator.mainHandler.post(new HandlerAction(12, callbacks, token, false));
                                            // useRelaunch stays true only on API 26 and 27.
                                            // Example: on API 27 relaunchMethod is invoked, while
                                            // on API 24 activity.recreate() runs instead.
                                            useRelaunch = (sdkInt == 26 || sdkInt == 27) ? useRelaunch : false;
                                            try {
                                                if (useRelaunch) {
                                                    Boolean bool = Boolean.FALSE;
                                                    relaunchMethod.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                ActivityRecreator.mainHandler.post(new HandlerAction(13, application, callbacks, false));
                                            }
                                            // Returning here keeps the fallback recreate() below
                                            // from running a second time.
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        // Reached when any reflective precondition is missing, or when anything
                        // above threw. An exception from the relaunch itself first passes through
                        // the finally block, is swallowed by the catch, and ends here.
                        activity.recreate();
                    } else {
                        Class activityThreadClass = ActivityRecreator.activityThreadClass;
                        // On API 28 and above the activity is recreated directly, without
                        // reflection.
                        activity.recreate();
                    }
                    return;
                case 3:
                    WorkScheduler scheduler = (WorkScheduler) this.target;
                    scheduler.getClass();
                    ((SerialExecutor) scheduler.executor).submit(new WorkAction(scheduler, 0));
                    return;
                case 4:
                    PlaybackNotifier notifier = (PlaybackNotifier) this.target;
                    BasePlayer player = notifier.player;
                    PlayerImpl playerImpl = notifier.player;
                    PlaybackStateCompat playbackState;
                    // Reports playing or paused with the current position (0 when there is no
                    // player), speed 1.0, seek-to as the only action, and the elapsed-realtime
                    // clock as the update time.
                    if (player != null && player.isPlaying()) {
                        ArrayList arrayList = new ArrayList();
                        long position = playerImpl != null ? playerImpl.currentPosition() : 0L;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        playbackState = new PlaybackStateCompat(PlaybackStateCompat.STATE_PLAYING, position, 0L, 1.0f,
                                PlaybackStateCompat.ACTION_SEEK_TO, 0, null, elapsedRealtime, arrayList, -1L,
                                null);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        long position = playerImpl != null ? playerImpl.currentPosition() : 0L;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        playbackState = new PlaybackStateCompat(PlaybackStateCompat.STATE_PAUSED, position, 0L, 1.0f,
                                PlaybackStateCompat.ACTION_SEEK_TO, 0,
                                null, elapsedRealtime, arrayList, -1L, null);
                    }
                    s_2 session = notifier.session;
                    // With no session the state is not published, but rescheduling below still
                    // happens.
                    if (session != null) {
                        session.h0(playbackState);
                    }
                    Handler handler = notifier.handler;
                    if (handler != null) {
                        TaskRunner updateTask = notifier.updateTask;
                        NullChecks.checkNotNull(updateTask);
                        // Reposting updateTask every 1000 ms keeps this state refreshed; the loop
                        // stops only once handler is null.
                        handler.postDelayed(updateTask, 1000L);
                        return;
                    }
                    return;
                case 5:
                    final InstanceManager instanceManager = (InstanceManager) this.target;
                    // A stopped manager neither drains the queue nor reschedules itself, which
                    // ends the cleanup loop.
                    if (instanceManager.stopped) {
                        return;
                    }
                    // Drains every reference the garbage collector has enqueued; once poll returns
                    // null, the next cleanup is scheduled after cleanupInterval.
                    while (true) {
                        WeakReference weakReference = (WeakReference) instanceManager.referenceQueue.poll();
                        if (weakReference == null) {
                            instanceManager.handler.postDelayed(instanceManager.cleanupTask, instanceManager.cleanupInterval);
                            return;
                        } else {
                            HashMap identifiers = instanceManager.identifiers;
                            TypeCasts.asMutableMap(identifiers);
                            Long identifier = (Long) identifiers.remove(weakReference);
                            // A reference with no identifier is not tracked and is skipped;
                            // otherwise both instance maps lose the entry before the identifier is
                            // sent across the channel.
                            if (identifier != null) {
                                instanceManager.strongInstances.remove(identifier);
                                instanceManager.weakInstances.remove(identifier);
                                long longValue = identifier.longValue();
                                FinalizationListener finalizationListener = instanceManager.finalizationListener;
                                RemovalCallback removalCallback = new RemovalCallback(longValue);
                                InstanceManagerApi api = (InstanceManagerApi) finalizationListener.api;
                                Codec codec = (Codec) InstanceManagerApi.codec.getValue();
                                Messenger messenger = api.messenger;
                                // Sends the identifier as a one-element list on the named message
                                // channel, with removalCallback wrapped as the reply handler.
                                new lc(messenger,
                                        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                        codec, null, 25).A(Lists.of(identifier), new WorkAction(removalCallback, 2));
                            }
                        }
                    }
                case 6:
                    ((FinalizationListener) this.target).handle();
                    return;
                case 7:
                    CodecCallback codecCallback = (CodecCallback) this.target;
                    // The counter changes only under lock and only while not shut down. Example:
                    // pendingFlushes 1 becomes 0 and completes the flush, 2 becomes 1 and waits,
                    // and 0 becomes -1 and stores an IllegalStateException as pendingError.
                    synchronized (codecCallback.lock) {
                        if (!codecCallback.shutDown) {
                            long remaining = codecCallback.pendingFlushes - 1L;
                            codecCallback.pendingFlushes = remaining;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException exception = new IllegalStateException();
                                    // Re-entering the same lock is allowed, since Java monitors
                                    // are reentrant.
                                    synchronized (codecCallback.lock) {
                                        codecCallback.pendingError = exception;
                                    }
                                } else {
                                    codecCallback.completeFlush();
                                }
                            }
                        }
                    }
                    return;
                case 8:
                    ((PendingCall) this.target).result.notImplemented();
                    return;
                case 9:
                    JobHandle job = ((PendingJob) this.target).job;
                    // Cancels only a job that is neither completed nor cancelled; pending is
                    // cleared in every case, including when job is null.
                    if (job != null) {
                        JobState jobState = (JobState) job.state;
                        if (!jobState.completed && !jobState.cancelled) {
                            job.cancel();
                        }
                    }
                    ((PendingJob) this.target).pending = null;
                    return;
                case 10:
                    ((SessionTask) this.target).execute();
                    return;
                case 11:
                    SessionController controller = ((ControllerHolder) this.target).controller;
                    // Defers the controller work to its own executor instead of running it on this
                    // thread.
                    controller.executor.post(new QueuedAction(controller, 15));
                    return;
                case 12:
                    ((PlayerTask) this.target).process();
                    return;
                case 13:
                    AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                    // Sends the final event before the listener set below is released.
                    analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1028, new AnalyticsEvent(9));
                    // Release the listener set, delivering any pending iteration-finished events first.
                    ListenerSet listenerSet = analyticsCollector.listeners;
                    CopyOnWriteArraySet holders = (CopyOnWriteArraySet) listenerSet.holders;
                    for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
                        // Each holder is marked released before its iteration-finished callback
                        // runs; only holders with needsIterationFinished get their flags built and
                        // delivered.
                        holder.released = true;
                        if (holder.needsIterationFinished) {
                            EventFlags flags = holder.flagsBuilder.build();
                            Object heldListener = holder.listener;
                            ((IterationFinishedEvent) listenerSet.iterationFinishedEvent).invoke(heldListener, flags);
                        }
                    }
                    // Clearing after the loop is allowed because a copy-on-write set iterates over
                    // a snapshot.
                    holders.clear();
                    listenerSet.released = true;
                    return;
                case 14:
                    StoreHelper storeHelper = (StoreHelper) this.target;
                    RemoteStore remoteStore = (RemoteStore) storeHelper.remoteStore;
                    remoteStore.getClass();
                    Transaction transaction = new Transaction((Datastore) remoteStore.datastore);
                    ((TaskResult) ((TransactionFunction) storeHelper.updateFunction).apply(transaction)).addListener(((AsyncQueue) storeHelper.asyncQueue).executor, new BoundAction(storeHelper, 13, transaction));
                    return;
                case 15:
                    ((HandlerThread) this.target).quit();
                    return;
                case 16:
                    AudioService service = (AudioService) this.target;
                    // Reposting under the same id 1124 replaces the shown notification; before one
                    // is created, nothing is posted.
                    if (service.notificationCreated) {
                        ((NotificationManager) service.getSystemService("notification"))
                                .notify(1124, service.buildNotification());
                    }
                    return;
                case 17:
                    VideoSurfaceView surfaceView = (VideoSurfaceView) this.target;
                    Surface surface = surfaceView.surface;
                    if (surface != null) {
                        // Every listener's player drops the surface before it is released.
                        for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceView.listeners) {
                            surfaceListener.player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Nulling both fields makes a repeat run a no-op, since every release above is
                    // null-guarded.
                    surfaceView.surfaceTexture = null;
                    surfaceView.surface = null;
                    return;
                case 18:
                    s_2 backfillScheduler = (s_2) this.target;
                    IndexBackfiller backfiller = (IndexBackfiller) backfillScheduler.Q;
                    backfiller.getClass();
                    WorkAction backfillAction = new WorkAction(backfiller, 26);
                    Integer documentsWritten = (Integer) backfiller.persistence.runTransaction("Backfill Indexes", backfillAction);
                    // A null count throws here, before logging and before the next backfill is
                    // scheduled.
                    documentsWritten.getClass();
                    Logger.log(1, "IndexBackfiller", "Documents written: %s", new Object[] {documentsWritten});
                    // Stores the handle of the next run in O; each run re-enqueues a new
                    // TaskRunner of kind 18 after backfillDelay.
                    backfillScheduler.O = ((AsyncQueue) backfillScheduler.P).enqueueAfterDelay(TimerId.INDEX_BACKFILL, IndexBackfiller.backfillDelay, new TaskRunner(backfillScheduler, 18));
                    return;
                case 19:
                    GarbageCollectionScheduler gcScheduler = (GarbageCollectionScheduler) this.target;
                    final GarbageCollector garbageCollector = (GarbageCollector) gcScheduler.collector;
                    final LocalStore localStore = (LocalStore) gcScheduler.localStore;
                    // Collects garbage inside one transaction, then marks the scheduler started
                    // and enqueues the next run after collectionDelay.
                    garbageCollector.persistence.runTransaction("Collect garbage", new BoundAction(garbageCollector, 16, localStore));
                    gcScheduler.started = true;
                    gcScheduler.gcTask = ((AsyncQueue) gcScheduler.asyncQueue).enqueueAfterDelay(TimerId.GARBAGE_COLLECTION, LocalStore.collectionDelay, new TaskRunner(gcScheduler, 19));
                    return;
                case 20:
                    final Boolean[] migrated = {Boolean.FALSE};
                    SqlitePersistence sqlitePersistence = (SqlitePersistence) ((CoreHelper) this.target).target;
                    // FlagSetter sets migrated[0] from the migration names; if it stays false, the
                    // job returns without touching any data.
                    sqlitePersistence.query("SELECT migration_name FROM data_migrations").forEach(new FlagSetter(migrated, 1));
                    if (!migrated[0].booleanValue()) {
                        return;
                    }
                    HashSet userIds = new HashSet();
                    Cursor cursor = sqlitePersistence.query("SELECT DISTINCT uid FROM mutation_queues").cursor();
                    try {
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        // On failure the cursor is closed and any close error is attached as
                        // suppressed; on success it is closed after the loop.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    cursor.close();
                    // For each user, gathers the keys of every queued mutation batch and passes
                    // those documents, with that user's queue, overlay cache and index manager, to
                    // the builder.
                    for (String userId : (HashSet<String>) userIds) {
                        User user = new User(userId);
                        MutationQueue mutationQueue = sqlitePersistence.getMutationQueue(user, sqlitePersistence.getIndexManager(user));
                        HashSet keys = new HashSet();
                        for (MutationBatch batch : (ArrayList<MutationBatch>) ((StoreHelper) mutationQueue).getAllBatches()) {
                            keys.addAll(batch.getKeys());
                        }
                        OverlayCache overlayCache = sqlitePersistence.getOverlayCache(user);
                        IndexManager indexManager = sqlitePersistence.getIndexManager(user);
                        DocumentCache documentCache = sqlitePersistence.documentCache;
                        new lc(documentCache, mutationQueue, overlayCache, indexManager, 6).z(documentCache.getAll(keys));
                    }
                    // The migration row is deleted only after every user is processed; if any user
                    // throws, the row stays.
                    sqlitePersistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                case 21:
                    ((Renderer) this.target).refresh();
                    return;
                case 22:
                    while (true) {
                        CommandQueue commandQueue = (CommandQueue) this.target;
                        ArrayList pending = commandQueue.pending;
                        // Stops when the queue is empty or a command is current. Example: with
                        // three queued and the second setting current, the first two run and are
                        // removed while the third stays.
                        if (pending.isEmpty() || commandQueue.current != null) {
                            return;
                        }
                        ((QueuedCommand) pending.get(0)).action.run();
                        // Removal comes after the action runs, so a command whose action throws
                        // stays at the head.
                        pending.remove(0);
                    }
                case 23:
                    Registration registration = (Registration) this.target;
                    // The removed flag makes repeat runs no-ops; the listener hears of the removal
                    // before the registration leaves its owner.
                    if (!registration.removed) {
                        RemovalListener removalListener = registration.listener;
                        if (removalListener != null) {
                            removalListener.onRemoved(registration.key);
                        }
                        registration.owner.registrations.remove(registration);
                        registration.removed = true;
                    }
                    return;
                case 24:
                    ((ResultCallback) this.target).complete(null);
                    return;
                case 25:
                    Object[] streamArgs = new Object[1];
                    AbstractStream stream = (AbstractStream) ((StreamHolder) this.target).stream;
                    String simpleName = stream.getClass().getSimpleName();
                    // The identity hash is printed in hex by the %x format, so log lines from
                    // different streams can be told apart.
                    streamArgs[0] = System.identityHashCode(stream);
                    Logger.log(1, simpleName, "(%x) Stream is open", streamArgs);
                    stream.state = StreamState.Open;
                    stream.listener.onOpen();
                    // A health check is scheduled only if none is pending already.
                    if (stream.healthCheck == null) {
                        StreamAction healthCheckAction = new StreamAction(stream, 1);
                        stream.healthCheck = stream.asyncQueue.enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT, AbstractStream.healthCheckDelay, healthCheckAction);
                    }
                    return;
                case 26:
                    final OnlineStateTracker tracker = (OnlineStateTracker) this.target;
                    // Clears the timer first, since this run is its expiry; the assertion requires
                    // that the state has not changed since the timer was set.
                    tracker.timer = null;
                    Assert.check("Timer should be canceled if we transitioned to a different state.", tracker.state == 1);
                    tracker.logWarning("Backend didn't respond within 10 seconds\n");
                    tracker.setState(3);
                    return;
                case 27:
                    ConnectivityListener connectivityListener = (ConnectivityListener) this.target;
                    StatusSink sink = connectivityListener.sink;
                    ConnectivityManager manager = (ConnectivityManager) connectivityListener.connectivity.manager;
                    // Converts the capabilities of the currently active network into a status and
                    // sends it to the sink.
                    sink.send(CoreHelper.toNetworkStatus(manager.getNetworkCapabilities(manager.getActiveNetwork())));
                    return;
                case 28:
                    ((FrameUpdater) this.target).update();
                    return;
                default:
                    // Any kind above 28 treats target as a Throwable. An OutOfMemoryError is
                    // rethrown as a new one carrying it as cause, and anything else is wrapped in
                    // a RuntimeException.
                    Throwable cause = (Throwable) this.target;
                    if (cause instanceof OutOfMemoryError) {
                        OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(cause);
                        throw outOfMemoryError;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (25.1.2).", cause);
            }
        } catch (Throwable thrown) {
            // Checked exceptions and the errors thrown above leave run() as they are, even though
            // Runnable.run declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at run time, so any Throwable leaves here as
        // is, and no value is ever returned.
        throw (T) thrown;
    }
}
