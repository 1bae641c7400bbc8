/*
 * Wraps many small, unrelated actions in one Runnable. The kind field picks the branch of run(),
 * and the untyped target is cast to whatever that branch expects. Most branches make one call or
 * change one state on their target. Longer ones drain job work items toward a Flutter messaging
 * callback, move a measurement tracker to the background, start an upload service, and rebuild a
 * panel menu. The work-queue branch (kind 28) loops until no item is left, then posts a kind-27
 * task that wraps this task to report the processor finished. Two extra constructors fix kinds 14
 * and 16 for particular targets.
 */
package ump.consent;

import app.task.StoredLong;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfj;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.measurement.E0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import actionbar.PanelCallback;
import actionbar.ToolbarPanel;
import activity.ActivityCallbacks;
import adsclient.AdLoadListener;
import adsclient.AdLoaderStub;
import logging.AppLog;
import appcontext.ContextHolder;
import background.BackgroundWorker;
import bottomsheet.SettlingTracker;
import callbacks.CallbackTask;
import common.Checks;
import contenthash.ContentHashManager;
import jobengine.EngineWorkItem;
import jobengine.JobEngine;
import jobengine.WorkItem;
import jobrunner.WorkProcessor;
import listeners.ConsentInfoUpdater;
import mediabrowser.DisconnectTask;
import menu.MenuModel;
import rpc.PendingRpc;
import scheduling.ServiceScheduler;
import startup.ServiceOptions;
import upload.UploadTrigger;
import wakelock.WakeLockHolder;
import widget.StatefulView;
import work.WorkResult;

import app.measurement.AppMeasurementImpl;
import app.measurement.MeasurementUtils;
import app.measurement.ServiceMonitor;
import app.measurement.ServiceClient;
import app.measurement.ConfigStore;
import app.measurement.ServiceCallTask;
import app.measurement.ServiceHelper;
import app.measurement.AnalyticsCore;
import app.measurement.ServiceState;
import app.measurement.EventManager;
import app.measurement.BackgroundEvent;
import app.measurement.MeasurementTask;
import app.measurement.TimeoutTask;
import app.measurement.MeasurementBase;
import app.measurement.ServiceReporter;
import app.measurement.AppMeasurementImpl2;
import app.measurement.AppMetadata;
import app.measurement.MeasurementConfig;
import app.measurement.LocalDatabase;
import app.measurement.DelayedPoster;
import app.measurement.CachedFlag;
import app.measurement.AppLogger;
import app.measurement.MeasurementFlags;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.JobIntentService;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small tasks, selected by {@link #kind}, on the target object.
 */
public final class RunnableTask implements Runnable {
    /**
     * Kinds 0 to 28 each have their own case; any other value falls to the default branch, which
     * treats target as a PendingRpc.
     */
    public final int kind;
    /**
     * Not final and untyped: each case casts it, so a target of the wrong class fails with
     * ClassCastException only when run() executes.
     */
    public Object target;

    /**
     * Leaves target null, so it must be assigned before run() reaches any case that dereferences
     * it.
     */
    public RunnableTask(int kind) {
        this.kind = kind;
    }

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each pass takes one item, first from the JobScheduler engine and then from the compat queue.
     * It hands the item's intent to the Dart side or queues it, and completes it. When both
     * sources are empty, the method posts the finish task and returns.
     */
    private final void processWorkItems() {
        while (true) {
            // Re-read on every pass rather than cached before the loop.
            JobIntentService jobService = (JobIntentService) ((WorkProcessor) this.target).service;
            JobEngine engine = jobService.mJobImpl;
            WorkItem workItem = null;

            if (engine != null) {
                JobWorkItem jobWorkItem = null;
                // params is read and dequeued under engine.lock; if params is null the engine
                // yields nothing and the compat queue is tried.
                synchronized (engine.lock) {
                    JobParameters jobParameters = engine.params;
                    if (jobParameters != null) {
                        try {
                            jobWorkItem = jobParameters.dequeueWork();
                        } catch (SecurityException e) {
                            // A SecurityException counts as no item, so control falls through to
                            // the compat queue.
                            Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e);
                        }
                    }
                }
                if (jobWorkItem != null) {
                    // Lets the intent's extras be unparcelled with the service's own classes.
                    jobWorkItem.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                    workItem = new EngineWorkItem(engine, jobWorkItem);
                }
            }

            // The compat queue is consulted only when the engine produced no item.
            if (workItem == null) {
                synchronized (jobService.mCompatQueue) {
                    if (jobService.mCompatQueue.size() > 0) {
                        // remove(0) takes the oldest entry, so compat items are handled first in,
                        // first out.
                        workItem = (WorkItem) jobService.mCompatQueue.remove(0);
                    }
                }
            }

            if (workItem != null) {
                JobIntentService currentService = (JobIntentService) ((WorkProcessor) this.target).service;
                Intent intent = workItem.getIntent();
                FlutterFirebaseMessagingBackgroundService backgroundService = (FlutterFirebaseMessagingBackgroundService) currentService;
                backgroundService.getClass();
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.getClass();
                Context context = ContextHolder.context;
                // A stored callback_handle of 0 means no Dart handler is registered; the message
                // is then only logged, but the work item is still completed.
                if (context.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).getLong("callback_handle", 0L) != 0) {
                    List list = FlutterFirebaseMessagingBackgroundService.messagingQueue;
                    boolean started;
                    // Checking readiness and appending under the same list lock keeps both steps
                    // atomic against other code that locks messagingQueue.
                    synchronized (list) {
                        started = FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.isCallbackDispatcherReady.get();
                        if (!started) {
                            Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                            // A queued intent is not dispatched here; it stays in messagingQueue.
                            list.add(intent);
                        }
                    }
                    if (started) {
                        // Hand the message to the Dart side on the main thread and wait for it.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        new Handler(backgroundService.getMainLooper()).post(new CallbackTask(intent, 29, countDownLatch));
                        try {
                            // await() has no timeout, so this worker thread blocks until the
                            // posted CallbackTask counts down the latch.
                            countDownLatch.await();
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait early; the item is then completed as
                            // normal.
                            Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e);
                        }
                    }
                } else {
                    Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                }
                // Reached on every path where an item was taken, including when it was queued or
                // had no handler.
                workItem.complete();
            } else {
                ((Handler) ((WorkProcessor) this.target).handler).post(new RunnableTask(this, 27));
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: the form preload runs wherever this task is executed.
            case 0:
                ((ConsentFormLoader) this.target).preloadForm();
                return;
            case 1:
                ((ConsentInfoUpdater) this.target).update();
                return;
            case 2:
                // Kind 2: with no listener nothing happens; a RemoteException from the callback is
                // logged as a warning and swallowed.
                AdLoadListener listener = ((AdLoaderStub) this.target).adManager.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AppLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            case 3:
                // Kind 3: same handling as kind 2, but the listener is read from a field of the
                // target itself.
                AdLoadListener adListener = ((zzfh) this.target).N;
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AppLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            case 4:
                zzfj.zzb((zzfj) this.target);
                return;
            case 5:
                Yb yb = (Yb) this.target;
                // Kind 5 tolerates a null target; a RemoteException is logged at error level
                // rather than thrown.
                if (yb != null) {
                    try {
                        yb.D(1);
                    } catch (RemoteException e) {
                        AppLog.error("#007 Could not call remote method.", e);
                    }
                }
                return;
            case 6:
                ((ViewDragHelper) this.target).setDragState(ViewDragHelper.STATE_IDLE);
                return;
            case 7:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Kind 7: calls the fragment's dismiss listener with its dialog; both are read
                // straight from the fragment's fields.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 8:
                z_2 fragment = (z_2) this.target;
                if (fragment.y0 != null) {
                    fragment.f().getClass();
                    return;
                }
                return;
            case 9:
                ((FragmentManager) this.target).execPendingActions(true);
                return;
            case 10:
                LiveData liveData = (LiveData) this.target;
                Object pendingValue;
                // Kind 10: the pending value is taken and reset to NOT_SET under mDataLock, so a
                // later post starts from a clean slate. setValue then runs outside the lock with
                // the taken value.
                synchronized (liveData.mDataLock) {
                    pendingValue = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                liveData.setValue(pendingValue);
                return;
            case 11:
                ((zzm) this.target).p();
                return;
            case 12:
                Thread.currentThread();
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.target;
                backgroundWorker.getClass();
                // Kind 12: getClass() makes a null worker fail first, then the worker's pending
                // work runs.
                backgroundWorker.runPending();
                return;
            case 13:
                ContentHashManager contentHashManager = (ContentHashManager) this.target;
                // Kind 13 goes on only when hashing is enabled, is not both collecting and ready,
                // and the flag read through p7_2.b resolves to true.
                if (contentHashManager.enabled && (!contentHashManager.isCollecting() || !contentHashManager.isReady()) && ((Boolean) p7_2.b.p()).booleanValue()) {
                    synchronized (contentHashManager.lock) {
                        if (Looper.getMainLooper() != null) {
                            // The hash thread is created lazily under contentHashManager.lock and
                            // reused afterwards.
                            if (contentHashManager.hashThread == null) {
                                contentHashManager.hashThread = new i5_2();
                            }
                            i5_2 hashThread = contentHashManager.hashThread;
                            Object threadLock = hashThread.P;
                            boolean shouldStart = true;
                            // N is checked and set under P before start(), so start() is called at
                            // most once per thread object; a second call would throw
                            // IllegalThreadStateException.
                            synchronized (threadLock) {
                                if (hashThread.N) {
                                    AppLog.debug("Content hash thread already started, quitting...");
                                    shouldStart = false;
                                } else {
                                    hashThread.N = true;
                                }
                            }
                            if (shouldStart) {
                                hashThread.start();
                            }
                            // Logged whether or not the thread was started by this call.
                            AppLog.info("start fetching content...");
                        }
                    }
                    return;
                }
                return;
            case 14:
                ((AppMeasurementImpl2) ((ServiceScheduler) this.target).service).runUpload();
                return;
            case 15:
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ActivityCallbacks activityCallbacks = backgroundEvent.holder;
                ((EventManager) activityCallbacks.tracker).checkOnWorkerThread();
                EventManager lifecycleTracker = (EventManager) activityCallbacks.tracker;
                lifecycleTracker.logger().debug.log("Application going to the background");
                lifecycleTracker.preferences().backgroundFlag.set(true);
                lifecycleTracker.checkOnWorkerThread();
                lifecycleTracker.isInBackground = true;
                MeasurementBase measurementBase = (MeasurementBase) lifecycleTracker.base;
                boolean serviceMode = measurementBase.config.isServiceMode();
                long elapsedTime = backgroundEvent.elapsedTime;
                // Outside service mode, the session tracker records the background time and its
                // timeout task is cancelled; in service mode both steps are skipped.
                if (!serviceMode) {
                    lifecycleTracker.sessionTracker.onBackground(elapsedTime, false, false);
                    ((TimeoutTask) lifecycleTracker.sessionTracker.timeoutTask).cancel();
                }
                lifecycleTracker.logger().info.logValue(backgroundEvent.timestamp, "Application backgrounded at: timestamp_millis");
                AppMeasurementImpl frontend = lifecycleTracker.frontend();
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                MeasurementBase frontendBase = (MeasurementBase) frontend.base;
                ServiceClient serviceClient = E0_2.n(frontendBase);
                // The background call is enqueued when the client does not use a remote service or
                // the remote service version is at least 242600; otherwise nothing is sent.
                if (!serviceClient.usesRemoteService() || serviceClient.utils().getServiceVersion() >= 242600) {
                    ServiceClient connectedClient = E0_2.n(frontendBase);
                    AppMetadata appMetadata = connectedClient.buildAppMetadata(true);
                    connectedClient.enqueue(new ServiceCallTask(connectedClient, appMetadata, 2));
                }
                if (measurementBase.config.isEnabled(null, MeasurementFlags.sgtmBatchUpload)) {
                    MeasurementUtils utils = lifecycleTracker.utils();
                    Context appContext = measurementBase.context;
                    // The latency stays 1000 ms when a server setting exists for this package;
                    // otherwise it comes from uploadMinimumLatency. For example, with a server
                    // setting present, scheduleUpload(1000) is called.
                    long latency = 1000;
                    if (!utils.hasServerSetting(appContext.getPackageName(), measurementBase.config.serverSetting)) {
                        latency = measurementBase.config.getLong(appContext.getPackageName(), MeasurementFlags.uploadMinimumLatency);
                    }
                    lifecycleTracker.logger().verbose.logValue(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    measurementBase.uploadController().scheduleUpload(latency);
                    return;
                }
                return;
            case 16:
                // Kind 16 (the AppMeasurementImpl2 constructor) builds the upload components in a
                // fixed order. It then marks the service initialized, prunes stored data and
                // starts an upload.
                AppMeasurementImpl2 service = (AppMeasurementImpl2) this.target;
                service.worker().checkOnWorkerThread();
                service.helper = new ServiceHelper(service);
                LocalDatabase localDatabase = new LocalDatabase(service);
                localDatabase.initialize();
                service.database = localDatabase;
                MeasurementConfig serviceConfig = service.config();
                AnalyticsCore core = service.analyticsCore;
                // A null core throws here before it reaches serviceConfig, so every later
                // component sees a non-null core.
                Checks.checkNotNull(core);
                serviceConfig.core = core;
                ServiceState serviceState = new ServiceState(service);
                serviceState.initialize();
                service.state = serviceState;
                ServiceMonitor serviceMonitor = new ServiceMonitor(service);
                serviceMonitor.initialize();
                service.monitor = serviceMonitor;
                ConfigStore configStore = new ConfigStore(service, 1);
                configStore.initialize();
                service.configStore = configStore;
                ServiceReporter serviceReporter = new ServiceReporter(service);
                serviceReporter.initialize();
                service.reporter = serviceReporter;
                service.scheduler = new ServiceScheduler(service);
                // A count mismatch is only logged; initialization continues and initialized is
                // still set to true.
                if (service.initializedCount != service.expectedCount) {
                    AppLogger logger = service.logger();
                    Integer initializedCount = service.initializedCount;
                    Integer expectedCount = service.expectedCount;
                    logger.error.logValues(initializedCount, expectedCount, "Not all upload components initialized");
                }
                // Set before the database steps below, which call requireInitialized on the
                // database.
                service.initialized = true;
                service.worker().checkOnWorkerThread();
                LocalDatabase createdDatabase = service.database;
                AppMeasurementImpl2.requireInitialized(createdDatabase);
                createdDatabase.deleteOldData();
                LocalDatabase database = service.database;
                AppMeasurementImpl2.requireInitialized(database);
                database.checkOnWorkerThread();
                database.checkInitialized();
                if (database.databaseExists()) {
                    CachedFlag staleTriggerAge = MeasurementFlags.staleTriggerUriAge;
                    // An age of 0 disables pruning. Otherwise rows whose timestamp is more than
                    // that many milliseconds from now, in either direction, are deleted. For
                    // example, with an age of 1000 and now at 5000, rows at 3999 and 6001 go.
                    if (((Long) staleTriggerAge.resolve(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
                        ((MeasurementBase) database.base).clock.getClass();
                        int deleted = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleTriggerAge.resolve(null))});
                        if (deleted > 0) {
                            AppLogger databaseLogger = database.logger();
                            Integer rowsDeleted = Integer.valueOf(deleted);
                            databaseLogger.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // firstRunTime is written only when it is still 0, so later runs keep the first
                // value.
                if (service.state.firstRunTime.get() == 0) {
                    StoredLong firstRunTime = service.state.firstRunTime;
                    service.clock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                service.runUpload();
                return;
            case 17:
                MeasurementBase triggerBase = (MeasurementBase) this.target;
                MeasurementUtils triggerUtils = triggerBase.utils;
                MeasurementBase.verify(triggerUtils);
                triggerUtils.checkOnWorkerThread();
                // Kind 17: only an eligibility of 1 proceeds; any other value just logs a warning.
                if (triggerUtils.triggerEligibility() == 1) {
                    AppMeasurementImpl triggerFrontend = triggerBase.frontend;
                    MeasurementBase.verifyActive(triggerFrontend);
                    triggerFrontend.checkOnWorkerThread();
                    DelayedPoster delayedPoster = triggerFrontend.delayedPoster;
                    if (delayedPoster != null) {
                        // Any delayed post already pending is cancelled before a fresh
                        // MeasurementTask is started on its own thread.
                        delayedPoster.cancel();
                    }
                    MeasurementBase.verifyActive(triggerFrontend);
                    MeasurementTask measurementTask = new MeasurementTask(4);
                    measurementTask.target = triggerFrontend;
                    new Thread(measurementTask).start();
                    return;
                }
                AppLogger triggerLogger = triggerBase.logger;
                MeasurementBase.verifyLogger(triggerLogger);
                triggerLogger.warn.log("registerTrigger called but app not eligible");
                return;
            case 18:
                MeasurementBase uploadBase = (MeasurementBase) ((UploadTrigger) this.target).base;
                // Kind 18: schedules an upload using the delay resolved from the uploadDelay flag.
                uploadBase.uploadController().scheduleUpload((Long) MeasurementFlags.uploadDelay.resolve(null));
                return;
            case 19:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                synchronized (wakeLockHolder.lock) {
                    // Kind 19 acts only while the lock is held. After clearHolds, any remaining
                    // hold leads to count being set to 1 and release() being called once, all
                    // under wakeLockHolder.lock.
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.clearHolds();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                return;
            case 20:
                ToolbarPanel toolbarPanel = (ToolbarPanel) this.target;
                PanelCallback panelCallback = toolbarPanel.windowCallback;
                Menu menu = toolbarPanel.getMenu();
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    // Kind 20: menu updates are suspended while the menu is rebuilt and resumed in
                    // finally, even if a callback throws.
                    menuModel.suspendUpdates();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                    // returns false, the menu is left empty.
                    if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
            case 21:
                StatefulView statefulView = (StatefulView) this.target;
                // Kind 21: the pending marker is cleared before the drawable state is refreshed.
                statefulView.pendingRefresh = null;
                statefulView.drawableStateChanged();
                return;
            case 22:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 23:
                SettlingTracker settlingTracker = (SettlingTracker) this.target;
                // Kind 23: posted is cleared first so continueSettlingToState can post again. If
                // the drag helper has stopped and the sheet is still settling, the target state is
                // applied directly.
                settlingTracker.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettlingToState(settlingTracker.targetState);
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(settlingTracker.targetState);
                }
                return;
            case 24:
                DisconnectTask disconnectTask = (DisconnectTask) this.target;
                // Kind 24: drops the connection whose key is the messenger's binder.
                disconnectTask.service.connections.remove(((Messenger) disconnectTask.callbacks.messenger).getBinder());
                return;
            case 25:
                Worker worker = (Worker) this.target;
                try {
                    // Kind 25: any Throwable from doWork, including errors, is stored in mFuture
                    // instead of propagating out of run().
                    WorkResult result = worker.doWork();
                    worker.mFuture.set(result);
                    return;
                } catch (Throwable throwable) {
                    worker.mFuture.setException(throwable);
                    return;
                }
            case 26:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 27:
                ((JobIntentService) ((WorkProcessor) ((RunnableTask) this.target).target).service).processorFinished();
                return;
            case 28:
                processWorkItems();
                return;
            default:
                // Any kind not listed fails the pending RPC with a TIMEOUT IOException; the
                // warning is logged only when fail() returns true.
                IOException timeoutException = new IOException("TIMEOUT");
                if (((PendingRpc) this.target).fail(timeoutException)) {
                    Log.w("Rpc", "No response");
                }
                return;
        }
    }

    /**
     * Fixes kind 14, so run() starts an upload on the scheduler's service; the boolean is not
     * stored.
     */
    public RunnableTask(ServiceScheduler scheduler, boolean flag) {
        this.kind = 14;
        this.target = scheduler;
    }

    /**
     * Fixes kind 16, so run() performs the full service initialization on the given service;
     * options is not stored.
     */
    public RunnableTask(AppMeasurementImpl2 service, ServiceOptions options) {
        this.kind = 16;
        this.target = service;
    }
}
