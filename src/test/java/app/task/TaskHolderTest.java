/*
 * Exercises TaskHolder, whose constructor overloads lead to distinct behaviours, with Robolectric
 * supplying Android contexts, loopers and logs. Each test builds holders through one overload and
 * checks the effects on collaborators. These cover a Firestore write batch reaching the write
 * queue, field-path validation into a shared accumulator, error reporting and bounds widened
 * through a matrix. They also cover lifecycle registration, noisy-audio receivers, a task queue,
 * transport shutdown and ad callbacks. Two tests swap static fields and restore them in finally
 * blocks.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import app.adsutil.Executors;
import app.channel.ClientTransport;
import app.channel.StreamHandle;
import app.core.WriteQueue;
import app.document.DocumentReference;
import app.document.SetOptions;
import app.model.FieldPath;
import app.mutation.FieldTransform;
import app.mutation.FieldTransformEntry;
import app.mutation.Mutation;
import app.parser.WriteBatchData;
import app.player.AudioManagerListener;
import app.player.ExoPlayerImpl;
import app.transport.TransportStream;

import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.El;
import com.google.android.gms.internal.ads.Fl;
import com.google.android.gms.internal.ads.Ip;
import com.google.android.gms.internal.ads.Mp;
import com.google.android.gms.internal.ads.S6_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.zu;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import rpc.Status;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderTest {

    /**
     * Builds a FieldPath from the segments in order; with no arguments it gives the empty path
     * used as a root below.
     */
    private static FieldPath path(final String... segments) {
        return new FieldPath(Arrays.asList(segments));
    }

    @Test
    public void writeBatchSetsChecksAndCommitsOnce() {
        FirebaseFirestore store = new FirebaseFirestore();
        TaskHolder batch = new TaskHolder(store);
        DocumentReference doc = new DocumentReference("rooms/a", store);
        Map<String, Integer> data = Map.of("a", 1, "b", 2);
        SetOptions set = new SetOptions(false, null);
        // setData refuses a reference created with a different FirebaseFirestore instance than the
        // batch's.
        assertThrows(IllegalArgumentException.class, () -> batch.setData(new DocumentReference("b", new FirebaseFirestore()), data, set));
        assertEquals("Provided data must not be null.", assertThrows(NullPointerException.class, () -> batch.setData(doc, null, set)).getMessage());
        assertEquals("Invalid data. Document fields cannot begin and end with \"__\" (found in field __x__)",
                assertThrows(IllegalArgumentException.class, () -> batch.setData(doc, Collections.singletonMap("__x__", 1), set)).getMessage());

        // A set and then a merge on the same document queue two mutations in call order. The merge
        // keeps only masked fields, so {a=1, b=2} with mask [a] becomes {a=1}.
        batch.setData(doc, data, set);
        batch.setData(doc, data, new SetOptions(true, Collections.singletonList(path("a"))));
        // commit returns a task with a null result and hands the whole batch to the queue as one
        // list, hence one entry holding two mutations.
        assertNull(batch.commit().getResult());
        List<List> sent = ((WriteQueue) store.client.queue).batches;
        assertEquals(1, sent.size());
        assertEquals(data, ((Mutation) sent.get(0).get(0)).data);
        Mutation merge = (Mutation) sent.get(0).get(1);
        assertEquals(Collections.singletonMap("a", 1), merge.data);
        assertEquals(Collections.singleton(path("a")), merge.fieldMask);
        // A batch is single-use: after commit, both another commit and further setData calls throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, batch::commit);
        assertThrows(IllegalStateException.class, () -> batch.setData(doc, data, set));

        // An empty batch completes successfully without queuing anything, as the final size check
        // confirms.
        assertTrue(new TaskHolder(store).commit().isSuccessful());
        // Once the client is marked terminated, setData is still accepted but commit throws and no
        // batch is queued.
        store.client.terminated = true;
        TaskHolder late = new TaskHolder(store);
        late.setData(doc, data, set);
        assertThrows(IllegalStateException.class, late::commit);
        assertEquals(1, sent.size());
    }

    @Test
    public void parseContextValidatesFieldsBySource() {
        // isAllowedSource is true for kinds 1, 2 and 3 and false for 4 and 5.
        boolean[] allowed = {true, true, true, false, false};
        for (int kind = 1; kind <= 5; kind++) {
            assertEquals(allowed[kind - 1], new TaskHolder(6, new WriteBatchData(kind), path(), false).isAllowedSource());
        }
        // With kind 4 the name __x__ passes validateFieldName without throwing, unlike the kind-1
        // root below.
        new TaskHolder(6, new WriteBatchData(4), path(), false).validateFieldName("__x__");
        // With kind 0 and a null path, isAllowedSource throws NullPointerException instead of
        // returning.
        assertThrows(NullPointerException.class, () -> new TaskHolder(6, new WriteBatchData(0), null, false).isAllowedSource());

        // root and its children share this accumulator, so masks and transforms added through a
        // child show up on it.
        WriteBatchData accumulator = new WriteBatchData(1);
        TaskHolder root = new TaskHolder(6, accumulator, path(), false);
        assertEquals("Invalid data. Document fields must not be empty",
                assertThrows(IllegalArgumentException.class, () -> root.validateFieldName("")).getMessage());
        // createChild extends the parent path, and invalidData cites the joined path, giving
        // "(found in field a.b)".
        TaskHolder child = root.createChild(path("a", "b"));
        assertEquals("Invalid data. x (found in field a.b)", child.invalidData("x").getMessage());
        // createChild itself rejects a path ending in __b__ with the same double-underscore
        // message setData uses.
        assertEquals("Invalid data. Document fields cannot begin and end with \"__\" (found in field a.__b__)",
                assertThrows(IllegalArgumentException.class, () -> root.createChild(path("a", "__b__"))).getMessage());
        // With a null parent path, createChild accepts __b__ and leaves the child's second field
        // null.
        assertNull(new TaskHolder(6, accumulator, null, false).createChild(path("__b__")).second);

        FieldTransform transform = new FieldTransform() { };
        // addTarget adds to the accumulator's field mask, and addEntry appends a
        // FieldTransformEntry holding the same transform object.
        child.addTarget(path("a", "b"));
        child.addEntry(path("c"), transform);
        assertEquals(Collections.singleton(path("a", "b")), accumulator.fieldMask);
        assertSame(transform, ((FieldTransformEntry) accumulator.fieldTransforms.get(0)).transform);
    }

    @Test
    public void reportErrorReportsOnlyTheFirstAtTheSettingsLevel() {
        List<Fl> reports = new ArrayList<>();
        TaskHolder reporter = new TaskHolder(new El("unit"), reports::add);
        reporter.reportError(3);
        // The second call on the same holder adds nothing: index 1 is later filled by a fresh
        // holder, so only the first error per holder is reported.
        reporter.reportError(4);
        assertEquals(1, reports.get(0).level);
        assertEquals("Error from: unit, code: 3", reports.get(0).event.message);
        // The static S6_2.n5 flag raises the reported level from 1 to 3; finally resets it since
        // other tests share it.
        S6_2.n5.value = true;
        try {
            new TaskHolder(new El("unit"), reports::add).reportError(5);
        } finally {
            S6_2.n5.value = false;
        }
        assertEquals(3, reports.get(1).level);
    }

    @Test
    public void updateBoundsProjectsAndWidens() {
        // Read column-major, this matrix maps (x, y) to (2x + 1, 2y). So (1,1) and (-1,-2) become
        // (3,2) and (-1,-4), and the array, laid out as minX, maxX, minY, maxY, widens to {-1, 3,
        // -4, 2}.
        double[] matrix = {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
        double[] bounds = new double[4];
        TaskHolder affine = new TaskHolder(true, matrix, bounds);
        affine.updateBounds(1, 1);
        affine.updateBounds(-1, -2);
        assertEquals(Arrays.toString(new double[] {-1, 3, -4, 2}), Arrays.toString(bounds));
        // With affine false and index 15 set to 2, the point is divided by w = 2: (2,4) maps to
        // (5,8)/2 = (2.5,4). The minimums stay 0 because bounds widen from the zeros already in
        // the array.
        matrix[15] = 2;
        double[] projected = new double[4];
        new TaskHolder(false, matrix, projected).updateBounds(2, 4);
        assertEquals(Arrays.toString(new double[] {0, 2.5, 0, 4}), Arrays.toString(projected));
    }

    @Test
    public void registerTracksTheApplicationOnce() {
        // For an Activity, register sets flag and stores in second a callbacks object holding the
        // application, the activity and the listeners added before.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TaskHolder tracker = new TaskHolder(1);
        g5_2 listener = new g5_2() { };
        tracker.addListener(listener);
        tracker.register(activity);
        f5_2 callbacks = (f5_2) tracker.second;
        assertTrue(tracker.flag);
        assertSame(activity.getApplication(), callbacks.O);
        assertSame(activity, callbacks.activity);
        assertEquals(Collections.singletonList(listener), callbacks.S);
        // setFuture(null) leaves the stored callbacks in place.
        tracker.setFuture(null);
        assertSame(callbacks, tracker.second);

        // This wrapper returns itself as application context, which is not an Application, and
        // register then leaves flag false.
        Context plain = new ContextWrapper(activity) {
            public Context getApplicationContext() {
                return this;
            }
        };
        tracker = new TaskHolder(1);
        tracker.register(plain);
        assertFalse(tracker.flag);
    }

    @Test
    public void receiversUnregisterOnlyWhenRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(app.getMainLooper());
        PlayerImpl player = new PlayerImpl(7);
        ExoPlayerImpl exoPlayer = new ExoPlayerImpl();
        exoPlayer.playWhenReady = true;
        TaskHolder[] holders = {new TaskHolder(app, handler, new AudioFocusListener(player)), new TaskHolder(app, handler, new AudioManagerListener(exoPlayer))};
        for (TaskHolder holder : holders) {
            // Before flag is set, unregister must not throw. The receiver is then registered by
            // hand and flag set to mirror a real registration.
            holder.unregister();
            app.registerReceiver((ListenerReceiver) holder.second, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            holder.flag = true;
        }
        // Once the looper idles, the noisy broadcast leaves each player with command -1 and reason
        // 3 and clears playWhenReady on the ExoPlayer, as the last assertion shows.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper();
        for (TaskHolder holder : holders) {
            // unregister clears flag and a repeat call does nothing; the platform's
            // IllegalArgumentException from unregisterReceiver shows the receiver is already gone.
            holder.unregister();
            assertFalse(holder.flag);
            holder.unregister();
            assertThrows(IllegalArgumentException.class, () -> app.unregisterReceiver((ListenerReceiver) holder.second));
        }
        assertEquals("-13-13false", "" + player.playerCommand + player.changeReason + exoPlayer.playerCommand + exoPlayer.changeReason + exoPlayer.playWhenReady);
    }

    @Test
    public void drainAppliesQueuedTasksWithOneDrainer() {
        // Draining the empty queue first does not make later enqueue calls run at once; tasks wait
        // for the next drain and get the drained task, so b records br. The order a, br, c, d
        // shows that c, enqueued from inside a, still runs after b and before d.
        TaskHolder queue = new TaskHolder(1);
        Task result = new Task("r", null);
        List<String> applied = new ArrayList<>();
        queue.drain(result);
        queue.enqueue(task -> {
            applied.add("a");
            queue.drain(task);
            queue.enqueue(later -> applied.add("c"));
        });
        queue.enqueue(task -> applied.add("b" + task.getResult()));
        queue.drain(result);
        queue.enqueue(task -> applied.add("d"));
        queue.drain(result);
        assertEquals(Arrays.asList("a", "br", "c", "d"), applied);
    }

    @Test
    public void transportShutsDownThenTerminates() {
        // notifyTransport(true) marks the stream in use, and transportTerminated before any
        // shutdown throws IllegalStateException.
        ClientTransport transport = new ClientTransport();
        StreamHandle stream = new StreamHandle(7);
        TaskHolder holder = new TaskHolder(transport, stream);
        holder.notifyTransport(true);
        assertTrue(transport.inUse.contains(stream));
        assertThrows(IllegalStateException.class, holder::transportTerminated);

        // Registering a stream under 7L gives transportTerminated something to clear.
        transport.streamRegistry.streams.put(7L, new TransportStream());
        // shutdown stores the status on the transport and logs it as <id> SHUTDOWN with
        // code(description).
        holder.shutdown(new Status(14, "gone"));
        assertEquals("gone", transport.shutdownStatus.description);
        assertEquals("<7> SHUTDOWN with 14(gone)", ShadowLog.getLogsForTag("ClientTransport").get(0).msg);
        // After shutdown, transportTerminated empties the stream registry, drops the stream from
        // inUse and marks the transport terminated.
        holder.transportTerminated();
        assertTrue(transport.streamRegistry.streams.isEmpty());
        assertFalse(transport.inUse.contains(stream));
        assertTrue(transport.terminated);
    }

    @Test
    public void adCallbacksReleaseAndBackgroundStart() {
        // Counting close calls shows that two release calls close the wrapped object once.
        int[] closes = new int[1];
        TaskHolder handle = new TaskHolder(8, new C5_2() {
            public void close() {
                closes[0]++;
            }
        }, new Object(), false);
        TaskHolder.release(handle);
        TaskHolder.release(handle);
        assertEquals(1, closes[0]);

        List<String> seen = new ArrayList<>();
        Mp listener = new Mp() {
            public void a(final Ip outcome) {
                seen.add(outcome.success + "," + outcome.error);
            }

            public void h() {
                seen.add("h");
            }
        };
        // With true as the last argument, p reports success to a and a later x reaches h; with
        // false, x reports failure to a with the exception.
        TaskHolder finishing = new TaskHolder(9, listener, new Ip(), true);
        finishing.p("ok");
        finishing.x(new Exception("late"));
        Exception error = new Exception("e");
        new TaskHolder(9, listener, new Ip(), false).x(error);
        assertEquals(Arrays.asList("true,null", "h", "false," + error), seen);

        // Executors.background is static, so it is swapped for a list that captures the started
        // task without running it, then restored in finally.
        Executor previous = Executors.background;
        List<Runnable> started = new ArrayList<>();
        Executors.background = started::add;
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Constructing with a context and 11 submits one zu whose target is this holder and
            // whose argument is the context.
            TaskHolder background = new TaskHolder(context, 11);
            zu start = (zu) started.get(0);
            assertSame(background, start.target);
            assertSame(context, start.argument);
        } finally {
            Executors.background = previous;
        }
    }
}
