/*
 * Robolectric tests for Dispatcher, which takes a different role for each constructor. The roles
 * covered are media load events, notification params, measurement sessions and consent labels,
 * text input, accessibility, cursor and keyboard channels, install referrers, event listeners,
 * signal reporting and codec resolution. Each test builds the collaborators it needs, drives the
 * Dispatcher and checks the side effects they record. Work that belongs on the measurement worker
 * goes through onWorker.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.measurement.*;
import channels.*;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.internal.ads.S6_2;
import com.google.android.gms.internal.measurement.MeasurementClient;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;
import io.flutter.plugin.common.StandardMethodCodec;
import messaging.*;
import replies.Reply;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final android.app.Application context = RuntimeEnvironment.getApplication();

    /**
     * A shadow that counts restartInput calls in a static field; the text input test resets the
     * field before use.
     */
    @Implements(InputMethodManager.class)
    public static class RestartCounter extends ShadowInputMethodManager {
        static int restarts;

        @Implementation
        @Override
        protected void restartInput(View view) {
            restarts++;
        }
    }

    /**
     * Runs a step on the runtime's executor and blocks until it ends. task.get rethrows a failure
     * from the step wrapped in ExecutionException, so a failing step fails the test.
     */
    private static void onWorker(MeasurementRuntime runtime, Runnable step) throws Exception {
        FutureTask<Void> task = new FutureTask<>(step, null);
        runtime.getExecutor().execute(task);
        task.get();
    }

    /**
     * Builds a HashMap from alternating keys and values; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static HashMap<Object, Object> map(Object... pairs) {
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void loadEventsReachTheListenersWithTheirEventTime() {
        List<Object> seen = new ArrayList<>();
        app.source.MediaPeriodId period = new app.source.MediaPeriodId();
        // For each listener call, the proxy records the method name, the window index of the event
        // time, whether its period id is the very object passed in, and the fifth argument when
        // there is one.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {LoadEventListener.class}, (p, m, a) -> {
            MediaEventTime time = (MediaEventTime) a[0];
            return seen.add(m.getName() + time.windowIndex + (time.periodId == period) + (a.length > 3 ? a[4] : ""));
        });
        Dispatcher dispatcher = new Dispatcher(List.of(listener), 30);
        dispatcher.onLoadStarted(1, period, null, null);
        dispatcher.onLoadCompleted(2, period, null, null);
        dispatcher.onLoadCanceled(3, period, null, null);
        // Only this call reaches the proxy with more than three arguments; its fifth, true, adds
        // the second "true" in "onLoadError4truetrue".
        dispatcher.onLoadError(4, period, null, null, null, true);
        dispatcher.dispatchEvent(dispatcher.generateEventTime(), 1033, seen::add);
        assertEquals(List.of("onLoadStarted1true", "onLoadCompleted2true", "onLoadCanceled3true", "onLoadError4truetrue", listener), seen);
    }

    @Test
    public void notificationParamsReadTheirBundleCopy() {
        assertThrows(NullPointerException.class, () -> new Dispatcher((Bundle) null));
        Bundle bundle = new Bundle();
        for (String[] entry : new String[][] {{"gcm.notification.title", "long"}, {"gcm.n.count", "7"}, {"gcm.n.flag", "TRUE"},
                {"gcm.n.light_settings", "[\"#FF0000\", 100, 200]"}, {"gcm.n.vibrate_timings", "[5, \"x\"]"},
                {"gcm.n.body_loc_key", "fileSizeSuffix"}, {"gcm.n.body_loc_args", "[\"3\", \"MB\"]"},
                {"gcm.n.text_loc_key", "fileSizeSuffix"}, {"gcm.n.text_loc_args", "[\"3\"]"}, {"from", "f"}}) {
            bundle.putString(entry[0], entry[1]);
        }
        // The params copy the bundle here, so the "gcm.n.title" put on the next line is not seen.
        Dispatcher params = new Dispatcher(bundle);
        bundle.putString("gcm.n.title", "changed");
        assertTrue(params.getBoolean("gcm.n.flag") && params.getInt("gcm.n.count") == 7);
        assertArrayEquals(new int[] {0xFFFF0000, 100, 200}, params.getLightSettings());
        // A non-numeric timing entry reads as 0.
        assertArrayEquals(new long[] {5, 0}, params.getVibrateTimings());
        List<String> localized = new ArrayList<>();
        for (String key : new String[] {"title", "body", "text"}) {
            // Lookups use the platform "android" resources. The title has no loc key, so it
            // returns "long" from gcm.notification.title. The body formats "fileSizeSuffix" with
            // its two args into "3 MB". The text, given one arg, yields null.
            localized.add(params.getLocalizedString(context.getResources(), "android", "gcm.n." + key));
        }
        assertEquals(Arrays.asList("long", "3 MB", null), localized);
        assertEquals(Set.of("from"), params.stripNonCustomKeys().keySet());
        // A fresh Dispatcher is needed to see these changes; this colour and a one-entry timing
        // list both give null.
        bundle.putString("gcm.n.light_settings", "[\"#000000\", 1, 2]");
        bundle.putString("gcm.n.vibrate_timings", "[5]");
        assertTrue(new Dispatcher(bundle).getLightSettings() == null && new Dispatcher(bundle).getVibrateTimings() == null);
    }

    @Test
    public void sessionStartsWhenTheTimeoutHasPassed() throws Exception {
        MeasurementRuntime runtime = new MeasurementRuntime(context, new time.Clock() {});
        analytics.MeasurementManager manager = new analytics.MeasurementManager(runtime);
        manager.initialize();
        Dispatcher session = new Dispatcher(manager, 5);
        PersistedState state = runtime.persistedState;
        runtime.getSessionStore().sessionStart = 9;
        // Session ids are the check time in whole seconds, so 2_000_999 ms gives 2000. The second
        // check, one second later, starts no session and logs no event, and the start marker of 9
        // is reset to 0.
        onWorker(runtime, () -> session.checkSessionTimeout(2_000_999L));
        onWorker(runtime, () -> session.checkSessionTimeout(2_001_999L));
        assertEquals(0, runtime.getSessionStore().sessionStart);
        assertEquals(2000L, runtime.analytics.recordedValues.get("_sid"));
        state.referrer.set("ref");
        // This much later check starts session 4000. Because a referrer is stored, it also logs a
        // _ssr event that carries the referrer as _ffr after the _s event.
        onWorker(runtime, () -> session.checkSessionTimeout(4_000_000L));
        // The foreground check logs _s with the session id kept in persisted state.
        onWorker(runtime, session::checkForeground);
        List<String> names = new ArrayList<>();
        runtime.getEventStore().events.forEach(e -> names.add(e.name + e.extras));
        assertEquals(List.of("_sBundle[{_sid=2000}]", "_sBundle[{_sid=4000}]", "_ssrBundle[{_ffr=ref}]",
                "_sBundle[{_sid=" + state.sessionId.get() + "}]"), names.subList(0, 4));

        assertEquals(EventType.GRANTED, Dispatcher.fromLabel("1").data);
        assertEquals(EventType.UNINITIALIZED, Dispatcher.fromLabel("10").data);
        Dispatcher client = new Dispatcher(runtime.analytics, 8);
        // Origin "app" is refused on the calling thread. An empty origin is accepted; after an
        // empty step on the worker acts as a barrier, the sixth stored event is _err.
        assertThrows(IllegalStateException.class, () -> client.logEvent("app", "m", null));
        client.logEvent("", "m", null);
        onWorker(runtime, () -> {});
        assertEquals("_err", runtime.getEventStore().events.get(5).name);
    }

    @Test
    @Config(shadows = RestartCounter.class)
    public void textInputRestartsOnlyOnChangeAndScalesBounds() {
        View view = new View(context);
        TextInputPlugin plugin = new TextInputPlugin(view);
        Dispatcher input = new Dispatcher(plugin, 12);
        RestartCounter.restarts = 0;
        plugin.lastKnownEditingState = new EditingState("xxab", 2, 4);
        // "ab" with selection 0..2 matches the last known "xxab" from offset 2, so input is not
        // restarted; "ac" differs and restarts once.
        input.updateEditingState(new EditingState("ab", 0, 2));
        assertEquals(0, RestartCounter.restarts);
        input.updateEditingState(new EditingState("ac", 0, 2));
        assertEquals(1, RestartCounter.restarts);

        EditingState filled = new EditingState("me", -1, -1);
        TextConfig field = new TextConfig(new autofill.AutofillEntry("name", filled), null);
        // Of the form's two fields, only the one with an autofill entry is kept, stored under
        // "name".hashCode().
        input.applyAutofill(7, new TextConfig(new autofill.AutofillEntry("form", filled), new TextConfig[] {field, new TextConfig(null, null)}));
        assertTrue(plugin.restartInputPending && plugin.inputTarget.id == 7 && plugin.editable.listeners.contains(plugin));
        assertEquals(1, plugin.autofillConfiguration.size());
        assertSame(field, plugin.autofillConfiguration.get("name".hashCode()));
        // With no last known state, the update restarts input.
        plugin.lastKnownEditingState = null;
        input.updateEditingState(filled);
        assertEquals(2, RestartCounter.restarts);

        view.getResources().getDisplayMetrics().density = 2.5f;
        // Entries 12 and 13 translate the box to (10.3, 5). Scaled by density 2.5, the edges are
        // 25.75, 12.5, 100.25 and 37.5. The rect floors the left and top and ceils the right and
        // bottom, giving (25, 12, 101, 38).
        input.updateViewBounds(29.8, 10, new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.3, 5, 0, 1});
        assertEquals(new android.graphics.Rect(25, 12, 101, 38), plugin.lastClientRect);
    }

    @Test
    public void flutterChannelsAnswerTheirMessages() {
        List<CharSequence> announced = new ArrayList<>();
        AccessibilityBridge bridge = new AccessibilityBridge(new View(context) {
            @Override
            public void announceForAccessibility(CharSequence text) {
                announced.add(text);
            }
        });
        accessibility.AccessibilityHolder holder = new accessibility.AccessibilityHolder();
        Dispatcher a11y = new Dispatcher(holder, 2);
        Reply reply = new Reply(null);
        // With no handler set yet, the message is still answered with null.
        a11y.onAccessibilityMessage(map("type", "tap", "nodeId", 1), reply);
        holder.handler = new io.flutter.view.AccessibilityMessageHandler(bridge);
        // "tap", "longPress" and "focus" send click, long-click and focus events, of types 1, 2
        // and 8; "other" sends none.
        for (String type : new String[] {"tap", "longPress", "focus", "other"}) {
            a11y.onAccessibilityMessage(map("type", type, "nodeId", 3), reply);
        }
        // The announcement reaches the view's announceForAccessibility with the nested message
        // text.
        a11y.onAccessibilityMessage(map("type", "announce", "data", map("message", "hi")), reply);
        assertEquals(Collections.nCopies(6, null), reply.sent);
        assertEquals(List.of(1, 2, 8), bridge.sent.stream().map(e -> e.getEventType()).toList());
        assertEquals(List.of("hi"), announced);

        Dispatcher cursor = new Dispatcher(20);
        List<ByteBuffer> replies = new ArrayList<>();
        ChannelResult result = new ChannelResult(StandardMethodCodec.INSTANCE, replies::add);
        ((adsupport.Holder) cursor.data).value = (CursorManager) kind -> {
            if (kind.equals("bad")) throw new IllegalArgumentException("boom");
        };
        cursor.onMethodCall(new MethodCall("activateSystemCursor", map("kind", "click")), result);
        cursor.onMethodCall(new MethodCall("activateSystemCursor", map("kind", "bad")), result);
        // An unknown method adds no reply, so only two replies are recorded: success true, then
        // the error carrying the exception's message.
        cursor.onMethodCall(new MethodCall("other", null), result);
        assertEquals(List.of(StandardMethodCodec.INSTANCE.encodeSuccess(true),
                StandardMethodCodec.INSTANCE.encodeError("error", "Error when setting cursors: boom", null)), replies);

        engine.BinaryMessenger messenger = new engine.BinaryMessenger();
        // Constructing with the messenger registers its data object as the "flutter/navigation"
        // handler.
        assertSame(new Dispatcher(messenger).data, messenger.handlers.get("flutter/navigation"));
        DartMessenger dart = new DartMessenger();
        Dispatcher keyboard = new Dispatcher(dart);
        assertSame(keyboard, ((Reply) ((MethodChannel) dart.handlers.get("flutter/keyboard")).handler).target);
    }

    @Test
    public void referrerListenersSignalsAndDelegations() throws Exception {
        sdk.SdkCore.context = context;
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=x");
        Dispatcher fetch = new Dispatcher(new com.android.installreferrer.api.InstallReferrerClient(new com.android.installreferrer.api.ReferrerDetails(details)), null);
        // Response code 1 writes nothing to the preferences.
        fetch.fetchInstallReferrer(1);
        assertTrue(prefs.getAll().isEmpty());
        // Code 0 marks the referrer as updated; "utm_source=x" itself is not stored, while "fb123"
        // later is.
        fetch.fetchInstallReferrer(0);
        assertEquals(Map.of("is_referrer_updated", true), prefs.getAll());
        details.putString("install_referrer", "fb123");
        fetch.fetchInstallReferrer(0);
        assertEquals("fb123", prefs.getString("install_referrer", null));

        MeasurementClient sdkClient = new MeasurementClient();
        Dispatcher listeners = new Dispatcher(sdkClient, 4);
        events.Listener first = new events.Listener() {};
        listeners.addEventListener(first);
        // Adding the same listener twice registers it once.
        listeners.addEventListener(first);
        // Even when the connection throws RemoteException, the new listener is kept, so both lists
        // hold two.
        sdkClient.connection = interceptor -> {
            throw new android.os.RemoteException();
        };
        listeners.addEventListener(new events.Listener() {});
        assertEquals(List.of(2, 2), List.of(sdkClient.eventListeners.size(), sdkClient.queued.size()));

        zzau generator = new zzau();
        Dispatcher signals = new Dispatcher(generator, 10);
        S6_2.u9.value = true;
        // The flag is set only for this block and reset in finally, so later tests see it false.
        try {
            for (int i = 0; i < 5; i++) signals.x(new IllegalStateException());
            signals.p(null);
            signals.x(new IllegalStateException());
        } finally {
            S6_2.u9.value = false;
        }
        // There are three web view starts and one reporter action per call, in call order.
        assertEquals(3, generator.webViewStarts);
        assertEquals(List.of("sgf", "sgf", "sgf", "sgf", "sgf", "sgs", "sgf"), generator.reporter.actions);

        assertEquals("AES", ((javax.crypto.Cipher) new Dispatcher(new crypto.CipherFactory(), 1).createCipher("AES")).getAlgorithm());
        datastore.Message message = new datastore.Message();
        // resolve returns what the given function makes of the message, here a one-element list.
        assertEquals(List.of(message), new Dispatcher(new lambdas.CodecImpl(List::of)).resolve(message));
        // A bare lambda is rejected with ClassCastException at construction.
        assertThrows(ClassCastException.class, () -> new Dispatcher(value -> value));
    }
}
