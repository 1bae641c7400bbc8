/*
 * Runs the runnables of this package against fakes and checks where their calls land. PairTask and
 * CallbackTask forward load events to a dispatcher or listener, and AudioFocusManager turns focus
 * changes into player commands. EventRunnable's overloads release a local-store target, notify
 * renderer listeners, set a notifier index and report system UI visibility over a Flutter method
 * channel.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.audio.AudioAttrs;
import app.dispatch.Dispatcher;
import app.dispatch.LoadEventListener;
import app.dispatch.MediaEventTime;
import app.event.Event;
import app.exo.EventListener;
import app.load.LoadEventInfo;
import app.local.TargetRegistry;
import app.local.TargetState;
import app.media.AudioAttributesHolder;
import app.model.DocumentKey;
import app.player.AudioManagerListener;
import app.player.ExoPlayerImpl;
import app.player.Renderer;
import app.source.LoadData;
import app.source.MediaPeriodId;
import app.ui.Notifier;

import com.google.android.gms.internal.ads.d3_2;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.SystemUiVisibilityListener;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import messaging.MethodCall;
import messaging.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import messaging.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnablesTest {
    @Test
    public void loadEventsReachTheDispatcherWithThePairsWindowAndPeriod() {
        List<Object> seen = new ArrayList<>();
        MediaPeriodId period = new MediaPeriodId();
        LoadData data = new LoadData();
        LoadEventInfo info = new LoadEventInfo();
        // The proxy records the method name, the window index and whether period, info and data
        // are the same objects, plus the error message and canceled flag for error calls.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {LoadEventListener.class}, (p, m, a) -> {
            MediaEventTime time = (MediaEventTime) a[0];
            return seen.add(m.getName() + time.windowIndex + (time.periodId == period && a[1] == info && a[2] == data) + (a.length > 3 ? ((IOException) a[3]).getMessage() + a[4] : ""));
        });
        DispatchOwner owner = new DispatchOwner(new PlayerHost(new Renderer[0], new Dispatcher(List.of(listener), 30)));
        Pair<Integer, MediaPeriodId> pair = Pair.create(4, period);
        // Types 0, 1 and 2 dispatch started, completed and canceled, each with window 4 taken from
        // the pair and its period id.
        for (int type = 0; type < 3; type++) {
            new PairTask(owner, pair, data, info, type).run();
        }
        IOException error = new IOException("x");
        // The error variant with a final 0 goes through the dispatcher to onLoadError with the
        // exception and canceled flag.
        new CallbackTask(owner, pair, data, info, error, true, 0).run();
        EventListener errors = (window, id, metadata, loadInfo, thrown, canceled) -> seen.add(window + thrown.getMessage() + (loadInfo == info) + canceled);
        // With a d3_2 owner and 1 as the last argument, the call reaches the given EventListener
        // with window 5 and canceled false.
        new CallbackTask(new d3_2(5, null), errors, null, info, error, false, 1).run();
        assertEquals(List.of("onLoadStarted4true", "onLoadCompleted4true", "onLoadCanceled4true", "onLoadError4truextrue", "5xtruefalse"), seen);
    }

    @Test
    public void focusChangesReachBothPlayers() {
        Application app = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(Looper.getMainLooper());
        PlayerImpl player = new PlayerImpl(7);
        ExoPlayerImpl exoPlayer = new ExoPlayerImpl();
        exoPlayer.playWhenReady = true;
        AudioFocusManager media = new AudioFocusManager(app, handler, new AudioFocusListener(player), 0);
        AudioFocusManager older = new AudioFocusManager(app, handler, new AudioManagerListener(exoPlayer), 3);
        StringBuilder trace = new StringBuilder();
        // Each step appends state, command and reason for the media manager, then for the older
        // one. Change -2, for example, yields 3,0,1 and 2,0,2. Change 9 with new attributes leaves
        // every value as -1 left it.
        for (int change : new int[] {1, -3, -2, -1, 9, -3}) {
            media.attributes = change == 9 ? new AudioAttributesHolder(1) : media.attributes;
            older.attributes = change == 9 ? new AudioAttrs(1) : older.attributes;
            media.focusListener.onAudioFocusChange(change);
            older.focusListener.onAudioFocusChange(change);
            // Idling runs anything posted to the handler before the values are read.
            ShadowLooper.idleMainLooper();
            trace.append(media.focusState).append(player.playerCommand).append(player.changeReason).append(older.focusState)
                    .append(exoPlayer.playerCommand).append(exoPlayer.changeReason).append(' ');
        }
        assertEquals("211111 411311 301202 1-120-12 1-120-12 301202 ", trace.toString());
        // The audio shadow shows the older manager's listener abandoned focus last; two lines are
        // logged under the AudioFocusManager tag.
        assertSame(older.focusListener, shadowOf((AudioManager) app.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());
        assertEquals(2, ShadowLog.getLogsForTag("AudioFocusManager").size());
    }

    @Test
    public void releasingATargetReleasesItsKeysThenTheTarget() {
        TargetRegistry registry = new TargetRegistry();
        TargetState target = new TargetState("query");
        DocumentKey first = new DocumentKey("a");
        DocumentKey second = new DocumentKey("b");
        registry.targets.put(7, target);
        registry.targetIds.put("query", 7);
        for (int id : new int[] {7, 8}) {
            registry.localStore.references.put(id, new LinkedHashMap<>());
            registry.localStore.references.get(id).put(first, true);
            registry.localStore.references.get(id).put(second, true);
        }
        // Id 8 has references but no target, so the run fails its assertion and the removed list
        // stays empty.
        assertThrows(AssertionError.class, () -> new EventRunnable(registry, 8, 4).run());
        assertTrue(registry.delegate.p().removed.isEmpty());
        // For id 7 the keys are removed in insertion order, then the target, and both maps are
        // emptied.
        new EventRunnable(registry, 7, 4).run();
        assertEquals(List.of(first, second, target), registry.delegate.p().removed);
        assertTrue(registry.targets.size() == 0 && registry.targetIds.isEmpty());
    }

    @Test
    public void rendererNotifierAndSystemUiEvents() {
        List<Integer> kinds = new ArrayList<>();
        // With one renderer and an Event.Listener, a run with 0 and true delivers a single event
        // of kind 24.
        new EventRunnable(new PlayerHost(new Renderer[] {new Renderer(1)}, new Dispatcher(List.of((Event.Listener) kinds::add), 30)), 0, true).run();
        assertEquals(List.of(24), kinds);
        Notifier notifier = new Notifier();
        // For a Notifier the second argument becomes its index.
        new EventRunnable(notifier, 3, 2).run();
        assertEquals(3, notifier.index);
        Messenger messenger = new Messenger();
        SystemUiVisibilityListener plugin = new SystemUiVisibilityListener(new PlatformPlugin(new PlatformChannel(new MethodChannel(messenger, "flutter/platform", StandardMethodCodec.INSTANCE, null))));
        // With the same last argument, 0 sends systemUIChange with true and 4 sends it with false.
        new EventRunnable(plugin, 0, 5).run();
        new EventRunnable(plugin, 4, 5).run();
        List<String> calls = new ArrayList<>();
        // Each message on flutter/platform is decoded with the standard codec to compare method
        // and arguments.
        for (ByteBuffer sent : messenger.sent.get("flutter/platform")) {
            MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(sent);
            calls.add(call.method + call.arguments);
        }
        assertEquals(List.of("SystemChrome.systemUIChange[true]", "SystemChrome.systemUIChange[false]"), calls);
    }
}
