/*
 * A multi-purpose holder: the type code chosen by the constructor decides what first, second and
 * flag mean, and each method assumes the layout its type sets up. As a Firestore write batch (type
 * 2), first is the FirebaseFirestore, second the mutation list and flag the committed mark. As a
 * parse context (type 6), first is the WriteBatchData and second the current FieldPath. As a
 * stream's transport callback (type 3), first is the StreamHandle, second the ClientTransport and
 * flag the shutdown mark. Other layouts hold a broadcast receiver registration, an error reporter,
 * a bounds accumulator, or a lock object guarding a lazily created collection.
 */
package app.task;

import app.ads.AdHandle;
import app.adsclient.AdsSettings;
import app.adsclient.ErrorEvent;
import logging.AppLog;
import app.adsutil.Executors;
import app.assertion.Assertions;
import app.async.PendingTask;
import tasks.Task;
import app.channel.ClientTransport;
import app.channel.ShutdownTask;
import app.channel.StreamHandle;
import app.channel.TerminatedTask;
import app.channel.TransportCallback;
import app.channel.TransportTask;
import app.check.Checks;
import app.client.ParsedData;
import app.config.ConfigSource;
import app.core.WriteQueue;
import app.document.DocumentReference;
import app.document.SetOptions;
import app.kind.ParseKind;
import app.measurement.MediaComponentFactory;
import app.model.FieldPath;
import app.model.FieldTree;
import app.mutation.FieldTransform;
import app.mutation.FieldTransformEntry;
import app.mutation.WriteOptions;
import app.parser.UserDataParser;
import app.parser.WriteBatchData;
import app.player.AudioManagerListener;
import app.player.Strings;
import app.precondition.Preconditions;
import app.tasks.Tasks;
import app.transport.SerializingExecutor;
import rpc.Status;
import app.transport.TransportStream;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;

import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.Dw;
import com.google.android.gms.internal.ads.El;
import com.google.android.gms.internal.ads.Fl;
import com.google.android.gms.internal.ads.Ip;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.internal.ads.Mp;
import com.google.android.gms.internal.ads.O6_2;
import com.google.android.gms.internal.ads.S6_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.ads.zu;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class TaskHolder implements TransportCallback, yu {
    /**
     * Fixed at construction. unregister() is the only method that switches on it; every other
     * method casts first and second directly, so using a holder of the wrong type throws
     * ClassCastException.
     */
    public final int type;
    /**
     * first and second are untyped slots cast by each method. When a method synchronizes on one of
     * them, that slot must be non-null.
     */
    public Object first;
    public Object second;
    /**
     * A one-way marker whose meaning follows the type: committed, shut down, error already
     * reported, registered, or drain in progress.
     */
    public boolean flag;

    /**
     * Type 11 stores the background executor and immediately posts a task built from this holder
     * and the context, so the constructor returns before that work runs. Any other type gets a
     * fresh lock object in second.
     */
    public TaskHolder(Context context, int type) {
        this.type = type;
        switch (type) {
            case 11:
                Executor executor = Executors.background;
                this.second = executor;
                executor.execute(new zu(this, 6, context));
                return;
            default:
                this.second = new Object();
                return;
        }
    }

    /**
     * flag starts false and is set by shutdown(); transportTerminated() requires it.
     */
    public TaskHolder(ClientTransport clientTransport, StreamHandle streamHandle) {
        this.type = 3;
        this.second = clientTransport;
        this.flag = false;
        this.first = streamHandle;
    }

    public TaskHolder(o3_2 adInfo) {
        this.type = 8;
        this.first = adInfo.z();
        this.flag = adInfo.C();
        this.second = adInfo.x();
        adInfo.y();
    }

    /**
     * flag starts false and is set by the first reportError() call, so later errors are dropped.
     */
    public TaskHolder(El adSource, Mc reportSink) {
        this.type = 12;
        this.first = adSource;
        this.second = reportSink;
        this.flag = false;
    }

    public TaskHolder(Object obj) {
        this.type = 4;
        this.first = obj;
    }

    /**
     * The receiver is built with mode 0 around this holder. flag stays false until the receiver is
     * registered, and unregister() only acts when it is true.
     */
    public TaskHolder(Context context, Handler handler, AudioFocusListener audioFocusListener) {
        this.type = 0;
        this.first = context.getApplicationContext();
        this.second = new ListenerReceiver(this, handler, audioFocusListener, 0);
    }

    /**
     * first is a 4x4 matrix in column-major order (16 entries). second holds min x, max x, min y
     * and max y. A true flag skips the perspective divide.
     */
    public TaskHolder(boolean z, double[] matrix, double[] bounds) {
        this.type = 15;
        this.flag = z;
        this.first = matrix;
        this.second = bounds;
    }

    /**
     * Same layout as the type 0 constructor, but for the ExoPlayer listener, with receiver mode 1.
     */
    public TaskHolder(Context context, Handler handler, AudioManagerListener audioManagerListener) {
        this.type = 5;
        this.first = context.getApplicationContext();
        this.second = new ListenerReceiver(this, handler, audioManagerListener, 1);
    }

    /**
     * Starts a fresh write batch with an empty mutation list, not yet committed.
     */
    public TaskHolder(FirebaseFirestore firestore) {
        this.type = 2;
        this.second = new ArrayList();
        this.flag = false;
        this.first = firestore;
    }

    public TaskHolder(ConfigSource configSource) {
        this.type = 7;
        this.first = configSource;
        this.second = new MediaComponentFactory(18);
    }

    public TaskHolder(String str) {
        this.type = 8;
        this.first = str;
        this.flag = false;
        this.second = v3_2.x();
        int i = w3_2.zza;
    }

    /**
     * Used by createChild() to build type 6 parse contexts that share the parent's WriteBatchData.
     */
    public TaskHolder(int type, Object first, Object second, boolean flag) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Only the type is set; first, second and flag keep null and false.
     */
    public TaskHolder(int type, boolean z) {
        this.type = type;
    }

    /**
     * Type 14 starts with an empty list and Dw.b, and type 16 with just a lock object. Every other
     * type except 11 gets a lock object in first, null in second and false in flag. That is the
     * state enqueue(), drain(), setFuture(), register() and addListener() expect.
     */
    public TaskHolder(int type) {
        this.type = type;
        switch (type) {
            case 11:
                this.second = Executors.background;
                return;
            case 14:
                this.first = new ArrayList();
                this.second = Dw.b;
                this.flag = false;
                return;
            case 16:
                this.first = new Object();
                return;
            default:
                this.first = new Object();
                this.second = null;
                this.flag = false;
                return;
        }
    }

    /**
     * Closes the handle in first at most once, under the lock held in second. first is cleared
     * after the close, so a repeat call finds null and does nothing. Binder.flushPendingCommands()
     * then sends any binder calls still queued on this thread.
     */
    public static void release(TaskHolder taskHolder) {
        synchronized (taskHolder.second) {
            AdHandle handle = (C5_2) taskHolder.first;
            if (handle != null) {
                handle.close();
                taskHolder.first = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * The field mask is a HashSet, so adding the same path twice leaves one entry.
     */
    public final void addTarget(FieldPath fieldPath) {
        ((HashSet) ((WriteBatchData) this.first).fieldMask).add(fieldPath);
    }

    /**
     * Transforms are kept in call order, one entry per call, even when the same path repeats.
     */
    public final void addEntry(FieldPath fieldPath, FieldTransform fieldTransform) {
        ((ArrayList) ((WriteBatchData) this.first).fieldTransforms).add(new FieldTransformEntry(fieldPath, fieldTransform));
    }

    /**
     * Builds the context for a nested field. The child path is null when this context has none,
     * and then nothing is validated. Otherwise each of the child path's keys goes through
     * validateFieldName(), so an empty or reserved name throws before the child is returned.
     */
    public final TaskHolder createChild(FieldPath fieldPath) {
        FieldTree fieldTree = (FieldPath) this.second;
        FieldTree fieldTreeChild = fieldTree == null ? null : (FieldPath) fieldTree.child(fieldPath);
        TaskHolder taskHolder = new TaskHolder(6, (WriteBatchData) this.first, fieldTreeChild, false);
        if (fieldTreeChild != null) {
            for (int i = 0; i < fieldTreeChild.children.size(); i++) {
                taskHolder.validateFieldName(fieldTreeChild.getKey(i));
            }
        }
        return taskHolder;
    }

    /**
     * Commits the batch. The empty case completes at once with a null result and never touches the
     * client. Otherwise the mutation list is submitted to the write queue while holding the
     * client's lock, after verifyOpen() has run.
     */
    public final Task commit() {
        checkNotCommitted();
        // flag is set before the emptiness check, so even an empty batch cannot be committed or
        // modified again.
        this.flag = true;
        ArrayList arrayList = (ArrayList) this.second;
        if (!arrayList.isEmpty()) {
            FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
            ParsedData parsedData = firebaseFirestore.client;
            synchronized (parsedData) {
                parsedData.verifyOpen();
                return ((WriteQueue) parsedData.queue).submitWrite(arrayList);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The message gets the prefix "Invalid data. ". A suffix naming the field is added only when
     * the context has a non-empty path; a null or empty path adds nothing.
     */
    public final IllegalArgumentException invalidData(String message) {
        FieldPath fieldPath = (FieldPath) this.second;
        String fieldContext = "";
        if (fieldPath != null && !fieldPath.isEmpty()) {
            fieldContext = " (found in field " + fieldPath.canonicalString() + ")";
        }
        return new IllegalArgumentException(Strings.concat("Invalid data. ", message, fieldContext));
    }

    /**
     * Only the first call on a holder reports. flag is tested and set inside one synchronized
     * block, so two concurrent callers cannot both report. The message is built from first's a
     * field and the status code.
     */
    public void reportError(int statusCode) {
        synchronized (this) {
            if (this.flag) {
                return;
            }
            this.flag = true;
            String message = "Error from: " + ((El) this.first).a + ", code: " + statusCode;
            ErrorEvent errorEvent = new ErrorEvent(statusCode, message, "undefined", null, null);
            reportEvent(errorEvent);
        }
    }

    /**
     * The level passed along is 3 when the n5 setting reads true and 1 otherwise. The event is
     * then wrapped with that level and handed to d() of the object in second.
     */
    public final synchronized void reportEvent(ErrorEvent errorEvent) {
        O6_2 setting = S6_2.n5;
        boolean enabled = ((Boolean) AdsSettings.instance.flags.a(setting)).booleanValue();
        int i = 1;
        if (true == enabled) {
            i = 3;
        }
        Fl fl = new Fl(i, errorEvent);
        ((Mc) this.second).d(fl);
    }

    /**
     * Maps the point (d, d2) through the matrix and widens the x and y ranges in second. Unless
     * flag is set, x and y are multiplied by 1/w, where w = m3*d + m7*d2 + m15. Example: identity
     * matrix, point (2, 3) and bounds [0, 1, 0, 1] give w = 1 and x = 2, so bounds[1] becomes 2; y
     * = 3, so bounds[3] becomes 3.
     */
    public void updateBounds(double d, double d2) {
        double d3 = 1.0d;
        if (!this.flag) {
            double[] matrix = (double[]) this.first;
            d3 = 1.0d / ((matrix[3] * d) + (matrix[7] * d2) + matrix[15]);
        }
        double[] transform = (double[]) this.first;
        double d4 = (transform[0] * d) + (transform[4] * d2) + transform[12];
        double d5 = (transform[1] * d) + (transform[5] * d2) + transform[13];
        double d6 = d4 * d3;
        if (d6 < ((double[]) this.second)[0]) {
            ((double[]) this.second)[0] = d6;
        } else if (d6 > ((double[]) this.second)[1]) {
            ((double[]) this.second)[1] = d6;
        }
        double d7 = d5 * d3;
        if (d7 < ((double[]) this.second)[2]) {
            ((double[]) this.second)[2] = d7;
        } else if (d7 > ((double[]) this.second)[3]) {
            ((double[]) this.second)[3] = d7;
        }
    }

    /**
     * Maps the batch kind through ParseKind.of(). Indices 0–2 return true, which makes
     * validateFieldName() reject names wrapped in double underscores; indices 3 and 4 return
     * false. Any other index is reported through Assertions.fail.
     */
    public final boolean isAllowedSource() {
        WriteBatchData writeBatchData = (WriteBatchData) this.first;
        int kindIndex = ParseKind.of(writeBatchData.kind);
        if (kindIndex == 0 || kindIndex == 1 || kindIndex == 2) {
            return true;
        }
        if (kindIndex == 3 || kindIndex == 4) {
            return false;
        }
        // The name in the failure message comes from the raw kind: 1 Set, 2 MergeSet, 3 Update, 4
        // Argument, 5 ArrayArgument.
        String str = "Set";
        int i = writeBatchData.kind;
        if (i != 1) {
            if (i == 2) {
                str = "MergeSet";
            } else if (i == 3) {
                str = "Update";
            } else if (i == 4) {
                str = "Argument";
            } else {
                if (i != 5) {
                    throw null;
                }
                str = "ArrayArgument";
            }
        }
        Assertions.fail("Unexpected case for UserDataSource: %s", str);
        throw null;
    }

    /**
     * The reference, data, options and commit state are all checked before parsing, and the
     * mutation is appended last. So any failed check or parse leaves the mutation list unchanged.
     * Merge options parse only the fields in their mask; otherwise the whole map is parsed as a
     * plain set.
     */
    public final void setData(DocumentReference documentReference, Map map, SetOptions setOptions) {
        FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
        firebaseFirestore.validateReference(documentReference);
        Checks.checkNotNull(map, "Provided data must not be null.");
        Checks.checkNotNull(setOptions, "Provided options must not be null.");
        checkNotCommitted();
        boolean z = setOptions.merge;
        UserDataParser userDataParser = firebaseFirestore.userDataReader;
        ParsedData parsedData = z ? userDataParser.parseMergeData(map, setOptions.fieldMask) : userDataParser.parseSetData(map);
        ArrayList arrayList = (ArrayList) this.second;
        WriteOptions writeOptions = WriteOptions.DEFAULT;
        arrayList.add(parsedData.toMutation(documentReference.key, writeOptions));
    }

    /**
     * Under the lock in first, creates the object in second on first use. The listener is then
     * added to its S collection while holding that object's P lock, so the holder lock is always
     * taken before P here.
     */
    public void addListener(g5_2 listener) {
        synchronized (this.first) {
            if (((f5_2) this.second) == null) {
                this.second = new f5_2();
            }
            f5_2 lifecycleTracker = (f5_2) this.second;
            synchronized (lifecycleTracker.P) {
                lifecycleTracker.S.add(listener);
            }
        }
    }

    /**
     * Unlike p(), this path does nothing at all when ip.k() returns false. When k() is true, the
     * throwable is recorded with s0(false) before ip goes to first's a(), and h() follows only
     * when flag is set.
     */
    @Override // com.google.android.gms.internal.ads.yu
    public final void x(Throwable th) {
        Ip ip = (Ip) this.second;
        if (ip.k()) {
            ip.q(th);
            ip.s0(false);
            ((Mp) this.first).a(ip);
            if (this.flag) {
                ((Mp) this.first).h();
            }
        }
    }

    /**
     * The same sequence as x(), but with s0(true) and without the k() guard.
     */
    @Override // com.google.android.gms.internal.ads.yu
    public final void p(Object obj) {
        Ip ip = (Ip) this.second;
        ip.s0(true);
        ((Mp) this.first).a(ip);
        if (this.flag) {
            ((Mp) this.first).h();
        }
    }

    /**
     * The test and the store share the lock in first, so once flag is set, later calls leave
     * second unchanged.
     */
    public void setFuture(ScheduledFuture scheduledFuture) {
        synchronized (this.first) {
            if (!this.flag) {
                this.second = scheduledFuture;
            }
        }
    }

    /**
     * Registers at most once, since flag is checked and set under the lock in first. The
     * application context is used when present, falling back to the given context. If that is not
     * an Application, only a warning is logged and flag stays false, so a later call can try
     * again.
     */
    public void register(Context context) {
        synchronized (this.first) {
            if (!this.flag) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                if (application == null) {
                    AppLog.warn("Can not cast Context to Application");
                    return;
                }
                if (((f5_2) this.second) == null) {
                    this.second = new f5_2();
                }
                f5_2 lifecycleTracker = (f5_2) this.second;
                // V guards the lifecycle registration separately from flag. An Activity passed in
                // directly is handed to a() right after registering, and W is read from the W0
                // setting.
                if (!lifecycleTracker.V) {
                    application.registerActivityLifecycleCallbacks(lifecycleTracker);
                    if (context instanceof Activity) {
                        lifecycleTracker.a((Activity) context);
                    }
                    lifecycleTracker.O = application;
                    O6_2 setting = S6_2.W0;
                    lifecycleTracker.W = (Long) AdsSettings.instance.flags.a(setting);
                    lifecycleTracker.V = true;
                }
                this.flag = true;
            }
        }
    }

    /**
     * Both branches behave the same way. The flag guard means Context.unregisterReceiver is never
     * called for a receiver this holder did not register, which Android rejects with
     * IllegalArgumentException, and a repeat call does nothing.
     */
    public void unregister() {
        switch (this.type) {
            case 0:
                if (this.flag) {
                    ((Context) this.first).unregisterReceiver((ListenerReceiver) this.second);
                    this.flag = false;
                    break;
                }
                break;
            default:
                if (this.flag) {
                    ((Context) this.first).unregisterReceiver((ListenerReceiver) this.second);
                    this.flag = false;
                    break;
                }
                break;
        }
    }

    /**
     * The deque is created on first use under the lock in first. Tasks are taken out in FIFO order
     * by drain().
     */
    public void enqueue(PendingTask pendingTask) {
        synchronized (this.first) {
            if (((ArrayDeque) this.second) == null) {
                this.second = new ArrayDeque();
            }
            ((ArrayDeque) this.second).add(pendingTask);
        }
    }

    /**
     * Runs queued tasks one at a time with the given result. flag marks a drain in progress, so a
     * concurrent caller returns at once and leaves the queue to the active loop. With no deque
     * yet, it returns without setting flag.
     */
    public void drain(Task taskResult) {
        synchronized (this.first) {
            if (((ArrayDeque) this.second) == null) {
                return;
            }
            if (this.flag) {
                return;
            }
            this.flag = true;
        }
        // The lock is held only around poll(), not while apply() runs, so enqueue() can add tasks
        // during a drain and this loop picks them up. flag is cleared in the same locked step that
        // finds the queue empty, so no enqueued task is left waiting.
        while (true) {
            PendingTask pendingTask;
            synchronized (this.first) {
                pendingTask = (PendingTask) ((ArrayDeque) this.second).poll();
                if (pendingTask == null) {
                    this.flag = false;
                    return;
                }
            }
            pendingTask.apply(taskResult);
        }
    }

    /**
     * Builds a TransportTask for this stream with the given flag and runs it on the transport's
     * executor, not on the caller's thread.
     */
    public final void notifyTransport(boolean z) {
        StreamHandle streamHandle = (StreamHandle) this.first;
        ClientTransport clientTransport = (ClientTransport) this.second;
        clientTransport.getClass();
        TransportTask transportTask = new TransportTask(clientTransport, streamHandle, z);
        clientTransport.executor.execute(transportTask);
    }

    /**
     * Every batch mutation and commit() pass through here. Once commit() has set flag, any further
     * use throws.
     */
    public final void checkNotCommitted() {
        if (this.flag) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    /**
     * Logs at level 2, then sets flag, which is what allows transportTerminated(). Finally it
     * posts a ShutdownTask with code 15 and the reason to the transport executor.
     */
    public final void shutdown(Status shutdownReason) {
        ClientTransport clientTransport = (ClientTransport) this.second;
        clientTransport.logger.log(2, "{0} SHUTDOWN with {1}", ((StreamHandle) this.first).getId(), ClientTransport.describe(shutdownReason));
        this.flag = true;
        ShutdownTask shutdownTask = new ShutdownTask(this, 15, shutdownReason);
        clientTransport.executor.execute(shutdownTask);
    }

    /**
     * Requires shutdown() to have run first. The stream is removed from the registry by its
     * numeric id, and a TransportTask with false is posted. When no streams are pending, a
     * TerminatedTask is posted as well.
     */
    public final void transportTerminated() {
        Preconditions.checkState("transportShutdown() must be called before transportTerminated().", this.flag);
        ClientTransport clientTransport = (ClientTransport) this.second;
        StreamHandle streamHandle = (StreamHandle) this.first;
        clientTransport.logger.log(2, "{0} Terminated", streamHandle.getId());
        TransportStream transportStream = (TransportStream) clientTransport.streamRegistry.streams.remove(Long.valueOf(streamHandle.getId().id));
        TransportTask transportTask = new TransportTask(clientTransport, streamHandle, false);
        SerializingExecutor executor = clientTransport.executor;
        executor.execute(transportTask);
        Iterator it = clientTransport.pendingStreams.iterator();
        if (!it.hasNext()) {
            executor.execute(new TerminatedTask(this, 1));
            return;
        }
        if (it.next() == null) {
            streamHandle.release();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Empty names are always rejected. Names that both start and end with "__" are rejected only
     * when isAllowedSource() is true. Example: "__name__" fails for kinds 0–2 and passes for 3 and
     * 4, while "__a" always passes. isAllowedSource() is evaluated before the prefix test, so a
     * batch with an unexpected kind fails for every non-empty name.
     */
    public final void validateFieldName(String fieldName) {
        if (fieldName.isEmpty()) {
            throw invalidData("Document fields must not be empty");
        }
        if (isAllowedSource() && fieldName.startsWith("__") && fieldName.endsWith("__")) {
            throw invalidData("Document fields cannot begin and end with \"__\"");
        }
    }
}
