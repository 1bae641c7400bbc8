/*
 * Dispatcher is a single class that plays one of many unrelated roles. The role is fixed by kind
 * and backed by the object held in data. Each constructor sets both fields, and most instance
 * methods cast data to the type their role needs, so a method called on an instance built for
 * another role fails with a ClassCastException. The roles are reading notification parameters from
 * a Bundle, starting and timing out measurement sessions, editing text and autofill state for a
 * text input plugin, handling accessibility and cursor channel messages, reporting ad signal web
 * view setup, reading an install referrer, releasing a latch, and passing media load events to
 * listeners. Only logEvent and onMethodCall branch on kind; every other method relies on the type
 * of data alone.
 */
package app.dispatch;

import app.background.DispatchTask;

import engine.BinaryMessenger;

import adclient.AdRequest;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.autofill.AutofillValue;
import android.widget.EditText;

import datastore.DataSource;
import datastore.Message;
import datastore.ResultListener;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.internal.ads.S6_2;
import com.google.android.gms.internal.ads.mb;
import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.measurement.EventListenerProxy;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.RegisterEventListenerTask;

import logging.AppLog;
import app.adsutil.Executors;
import adsupport.Holder;

import crypto.Provider;
import crypto.CipherFactory;

import app.measurement.AppMeasurementImpl;
import app.measurement.MediaComponentFactory;
import app.measurement.AppLogger;
import app.measurement.PersistedState;
import analytics.NavigationHandler;
import analytics.InitTask;
import analytics.MeasurementManager;
import app.measurement.MeasurementBase;
import app.measurement.EventPayload;
import app.measurement.EventType;
import app.measurement.AppMeasurementImpl2;

import functions.Codec;
import functions.Request;

import lambdas.CodecImpl;

import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;

import tasks.Callback;
import tasks.Observer;
import tasks.Sink;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import accessibility.AccessibilityHolder;

import messaging.BinaryHandler;
import messaging.BufferCodec;
import messaging.Codecs;
import messaging.DartMessenger;
import messaging.KeyCodecs;
import messaging.MessageHandler;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodChannel;
import messaging.MethodResult;

import embedding.BinaryReply;

import replies.Reply;

import coroutines.Continuation;

import flows.Data;

import wrappers.Wrapper;

import org.json.JSONArray;
import org.json.JSONException;

import app.adsclient.AdsSettings;

import safety.Guard;

import sdk.SdkCore;

import com.android.installreferrer.api.InstallReferrerClient;

import factories.Factory;

import events.Listener;

import signals.SignalReporter;

import loading.AdLoadCallback;

import webview.WebViewHolder;

import app.task.TaskHolder;

import app.load.LoadEventInfo;
import app.media.MediaEvent;
import app.source.LoadData;
import app.source.MediaPeriodId;

import java.io.IOException;
import java.util.List;

import values.TargetRef;

import autofill.AutofillEntry;

import channels.ChannelResult;
import channels.CursorManager;
import channels.EditingState;
import channels.TextConfig;

/**
 * Each interface method listed here serves only the role whose data type it casts to, so one
 * instance answers meaningfully through only a few of these interfaces.
 */
public final class Dispatcher implements ResultListener, Provider, BinaryHandler, DataSource, yu, Sink, Callback, Observer, MessageHandler, MethodCallHandler {
	/** Selects which role this instance plays; the meaning of {@link #data} depends on it. */
	public final int kind;
	/**
	 * Set only by the constructors; none of the methods in this class reassign it, so an
	 * instance's role cannot change after construction.
	 */
	public Object data;

	/**
	 * Sets only the role; data stays null, so any method that casts and uses data fails on this
	 * instance.
	 */
	public Dispatcher(int selector, boolean _discard) {
		kind = selector;
	}

	/**
	 * The caller must pair the role number with an object of the type that role's methods cast to;
	 * fromLabel uses this form with kind 6 and an EventType.
	 */
	public Dispatcher(Object o, int selector) {
		kind = selector;
		data = o;
	}


	/**
	 * Kind 3 gets a false AtomicBoolean, kind 20 a Holder built from 15, and kind 21 a
	 * CountDownLatch with one count; every other kind gets an empty ConcurrentHashMap.
	 */
	public Dispatcher(int selector) {
		kind = selector;
		switch (kind) {
			case 3 -> data = new AtomicBoolean(false);
			case 20 -> data = new Holder(15);
			// With a count of one, the first of onSuccess, onFailure or onComplete releases any
			// waiters, and later countDown calls on a latch already at zero have no effect.
			case 21 -> data = new CountDownLatch(1);
			default -> {
				data = new ConcurrentHashMap();
				new AtomicInteger(0);
			}
		}
	}

	/**
	 * Kind 29 builds the "flutter/navigation" channel with the default codec and attaches a
	 * NavigationHandler built from 11; data keeps a reference to the channel.
	 */
	public Dispatcher(BinaryMessenger messenger) {
		kind = 29;
		MethodChannel methodChannel = new MethodChannel(messenger, "flutter/navigation", Codecs.DEFAULT, null);
		NavigationHandler navigationHandler = new NavigationHandler(11);
		data = methodChannel;
		methodChannel.setHandler(navigationHandler);
	}

	/**
	 * Kind 23 keeps the referrer client so fetchInstallReferrer can read from it and close it
	 * later.
	 */
	public Dispatcher(InstallReferrerClient referrerClient, Factory factory) {
		kind = 23;
		data = referrerClient;
	}

	/**
	 * Kind 0; the cast runs here, so a codec of another type fails at construction rather than
	 * later in resolve.
	 */
	public Dispatcher(Codec codec) {
		kind = 0;
		data = (CodecImpl) codec;
	}

	/**
	 * Kind 14 holds a copy of the notification bundle, so later changes to the caller's Bundle do
	 * not affect getParam and the readers built on it. A null bundle throws a NullPointerException
	 * with the message "data".
	 */
	public Dispatcher(Bundle bundle) {
		kind = 14;
		if (bundle == null) {
			throw new NullPointerException("data");
		} else {
			this.data = new Bundle(bundle);
		}
	}

	/**
	 * Kind 27 registers a Reply wrapping this instance as the handler for the "flutter/keyboard"
	 * channel; the channel is not stored and data stays null.
	 */
	public Dispatcher(DartMessenger dartMessenger) {
		kind = 27;
		Reply reply = new Reply(this);
		MethodChannel methodChannel = new MethodChannel(dartMessenger, "flutter/keyboard", KeyCodecs.DEFAULT, null);
		methodChannel.setHandler(reply);
	}

	/**
	 * Kind 15 wraps the EditText in a Reply.
	 */
	public Dispatcher(EditText editText) {
		kind = 15;
		data = new Reply(editText);
	}

	/**
	 * The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title", while
	 * "gcm.notification.title" and any other key come back unchanged. The result is used only to
	 * shorten keys in log messages.
	 */
	public static String stripPrefix(String key) {
		return key.startsWith("gcm.n.") ? key.substring(6) : key;
	}


	/**
	 * Only a label of exactly one character is mapped through EventPayload.fromChar; a null, empty
	 * or longer label, such as "ab", gives EventType.UNINITIALIZED. The type becomes data of a
	 * kind 6 instance.
	 */
	public static Dispatcher fromLabel(String label) {
		EventType type = !TextUtils.isEmpty(label) && label.length() <= 1 ? EventPayload.fromChar(label.charAt(0)) : EventType.UNINITIALIZED;
		return new Dispatcher(type, 6);
	}

	/**
	 * S6_2.a(context) is called before either flag is read. When u7_2.j and flag Sa are both true,
	 * loading is handed to the background executor as an InitTask; otherwise mb is built with the
	 * request payload and l(callback) runs on the calling thread.
	 */
	public static void initializeAds(Context context, AdRequest request, AdLoadCallback callback) {
		S6_2.a(context);
		if ((Boolean) u7_2.j.p() && (Boolean) AdsSettings.instance.flags.get(S6_2.Sa)) {
			Executors.background.execute(new InitTask(context, request, callback, 4));
		} else {
			new mb(context, 0, request.payload).l(callback);
		}
	}

	/**
	 * Accepts the short key or its "gcm.notification.e" form, but only the exact string "1"
	 * counts; "true" is false here, although getBoolean would accept it. A null bundle throws.
	 */
	public static boolean hasNotificationFlag(Bundle bundle) {
		return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	/**
	 * Restarts input only when the composing region changed. It compares the previous and new
	 * composing text by length, then character by character. For example, "ab" at 2..4 followed by
	 * "ab" at 0..2 keeps plugin.restartInputPending false, while "ab" followed by "ac" sets it. Without a previous
	 * composing range (start below 0 or end not after start), plugin.restartInputPending keeps whatever value it
	 * already had, such as the true left by applyAutofill.
	 */
	public void updateEditingState(EditingState state) {
		TextInputPlugin plugin = (TextInputPlugin) this.data;
		View view = plugin.view;
		// While a restart is already pending, the comparison is skipped because the restart below
		// happens anyway.
		if (!plugin.restartInputPending) {
			EditingState preState = plugin.lastKnownEditingState;
			if (preState != null) {
				int textStart = preState.composingStart;
				if (textStart >= 0) {
					int textEnd = preState.composingEnd;
					if (textEnd > textStart) {
						int selLen = textEnd - textStart;
						int newSelLen = state.composingEnd - state.composingStart;
						boolean restartNeeded = true;
						if (selLen == newSelLen) {
							int i = 0;
							while (true) {
								if (i >= selLen) {
									restartNeeded = false;
									break;
								}
								// Characters are indexed from each state's own composing start, so
								// the same text at different offsets compares as equal.
								if (preState.text.charAt(i + textStart) != state.text.charAt(i + state.composingStart)) {
									break;
								}
								++i;
							}
						}
						plugin.restartInputPending = restartNeeded;
					}
				}
			}
		}

		// Stored before the restart check, so the next update compares against this state rather
		// than the older one.
		plugin.lastKnownEditingState = state;
		plugin.editable.setEditingState(state);
		// The flag is cleared right after the restart, so one pending request yields one
		// restartInput call.
		if (plugin.restartInputPending) {
			plugin.inputMethodManager.restartInput(view);
			plugin.restartInputPending = false;
		}

	}

	/**
	 * Uses wall-clock time. When the session has expired, startPending is set, and a new session
	 * starts at once only if this process currently reports foreground importance; otherwise
	 * startPending stays true until a later checkSessionTimeout starts the session.
	 */
	public void checkForeground() {
		MeasurementManager measurementManager = (MeasurementManager) this.data;
		measurementManager.checkOnWorkerThread();
		PersistedState settings = measurementManager.getSettings();
		MeasurementBase base = (MeasurementBase) measurementManager.service;
		base.clock.getClass();
		if (settings.isSessionExpired(System.currentTimeMillis())) {
			measurementManager.getSettings().startPending.set(true);
			ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
			// getMyMemoryState fills in the importance of the calling process, which is compared
			// with IMPORTANCE_FOREGROUND below.
			ActivityManager.getMyMemoryState(runningAppProcessInfo);
			if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				measurementManager.getLogger().verbose.log("Detected application was in foreground");
				base.clock.getClass();
				startSession(System.currentTimeMillis());
			}
		}
	}

	/**
	 * Must run on the measurement worker thread after initialization, as the two checks require.
	 * The expiry check runs while lastActivity still holds its earlier value, and only then is t
	 * written.
	 */
	public void checkSessionTimeout(long t) {
		MeasurementManager mm = (MeasurementManager) data;
		mm.checkOnWorkerThread();
		mm.checkInitialized();
		if (mm.getSettings().isSessionExpired(t)) {
			// An expired session also resets the session store before the new session starts.
			mm.getSettings().startPending.set(true);
			((MeasurementBase) mm.service).getSessionStore().reset();
		}

		mm.getSettings().lastActivity.set(t);
		// startPending may also have been left true by checkForeground, so a session can start
		// here even when this call found no expiry.
		if (mm.getSettings().startPending.get()) {
			startSession(t);
		}
	}

	/**
	 * Kind 8: a non-empty appId throws IllegalStateException, and an empty one logs an "_err"
	 * event under origin "auto" with the extras at the current time. Other kinds: an empty appId
	 * only logs an error naming message, when a service exists, and a non-empty one posts a
	 * DispatchTask to the worker, so logging happens later.
	 */
	public void logEvent(String appId, String message, Bundle extras) {
		boolean empty;
		switch (kind) {
			case 8:
				empty = TextUtils.isEmpty(appId);
				AppMeasurementImpl mi = (AppMeasurementImpl) data;
				if (!empty) {
					MeasurementBase base = (MeasurementBase) mi.service;
					base.getClass();
					throw new IllegalStateException("Unexpected call on client side");
				} else {
					((MeasurementBase) mi.service).clock.getClass();
					mi.logEventInternal("auto", "_err", extras, true, true, System.currentTimeMillis());
				}
				break;
			default:
				empty = TextUtils.isEmpty(appId);
				AppMeasurementImpl2 mi2 = (AppMeasurementImpl2) data;
				if (empty) {
					MeasurementBase base = mi2.service;
					if (base != null) {
						AppLogger logger = base.logger;
						MeasurementBase.ensureReady(logger);
						logger.error.logValue(message, "AppId not known when logging event");
					}
				} else {
					mi2.getWorker().post(new DispatchTask(this, appId, message, extras, 20));
				}
		}
	}

	/**
	 * Does nothing while the service is disabled. Otherwise it records startTime as the last
	 * activity, derives a session id in whole seconds, sets it as the "_sid" user property and in
	 * settings, clears startPending, logs "_s", and logs "_ssr" only when a referrer is stored.
	 */
	public void startSession(long startTime) {
		MeasurementManager measurementManager = (MeasurementManager) this.data;
		measurementManager.checkOnWorkerThread();
		MeasurementBase base = (MeasurementBase) measurementManager.service;
		if (base.isEnabled()) {
			measurementManager.getSettings().lastActivity.set(startTime);
			base.clock.getClass();
			// The verbose log shows elapsed realtime, not startTime, so the two values differ.
			long l = SystemClock.elapsedRealtime();
			measurementManager.getLogger().verbose.logValue(l, "Session started, time");
			// Milliseconds to seconds with truncation: a startTime of 12345678 gives a session id
			// of 12345.
			long sessionId = startTime / 1000L;
			measurementManager.getEventLogger().setUserProperty(startTime, sessionId, "auto", "_sid");
			measurementManager.getSettings().sessionId.set(sessionId);
			measurementManager.getSettings().startPending.set(false);
			Bundle bundle = new Bundle();
			bundle.putLong("_sid", sessionId);
			measurementManager.getEventLogger().logEvent(startTime, bundle, "auto", "_s");
			String referrerUri = measurementManager.getSettings().referrer.get();
			if (!TextUtils.isEmpty(referrerUri)) {
				Bundle bundle2 = new Bundle();
				bundle2.putString("_ffr", referrerUri);
				measurementManager.getEventLogger().logEvent(startTime, bundle2, "auto", "_ssr");
			}
		}
	}

	/**
	 * Failure, success and completion all release the same latch, so a waiting thread wakes
	 * whatever the outcome.
	 */
	@Override
	public void onFailure(Exception e) {
		((CountDownLatch) data).countDown();
	}

	@Override
	public void onMessage(ByteBuffer message, BinaryReply binaryReply) {
		BufferCodec.INSTANCE.getClass();
		BufferCodec.decode(message);
		((BinaryMessenger) data).getClass();
	}

	@Override
	public Object collect(Request request, Continuation continuation) {
		// The request is wrapped, with a null second argument, before the wrapped source sees it.
		Wrapper wrapper = new Wrapper(request, null);
		return ((DataSource) data).collect(wrapper, continuation);
	}

	@Override
	public void onComplete() {
		((CountDownLatch) data).countDown();
	}

	@Override
	public void onSuccess(Object o) {
		((CountDownLatch) data).countDown();
	}

	/**
	 * Each path sends exactly one null reply. Without a handler, the message is not read. "tap",
	 * "longPress" and "focus" read nodeId from the top level of the message, while "tooltip" and
	 * "announce" read message from the nested "data" map. An unknown type is only answered, and a
	 * message with no type throws a NullPointerException from the String switch.
	 */
	@Override
	public void onAccessibilityMessage(Object message, Reply reply) {
		AccessibilityHolder holder = (AccessibilityHolder) data;
		if (holder.handler == null) {
			reply.send(null);
		} else {
			HashMap annotation = (HashMap) message;
			String type = (String) annotation.get("type");
			HashMap hashMap = (HashMap) annotation.get("data");
			switch(type) {
				case "tap":
					Integer node = (Integer) annotation.get("nodeId");
					if (node != null) {
						AccessibilityMessageHandler handler = holder.handler;
						handler.bridge.sendAccessibilityEvent(node, AccessibilityEvent.TYPE_VIEW_CLICKED);
					}
					break;
				case "longPress":
					Integer nodeId = (Integer) annotation.get("nodeId");
					if (nodeId != null) {
						AccessibilityMessageHandler handler = holder.handler;
						handler.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
					}
					break;
				case "tooltip":
					String message2 = (String) hashMap.get("message");
					if (message2 != null) {
						AccessibilityMessageHandler handler = holder.handler;
						// From SDK 28 on, a tooltip does nothing beyond the null check on handler.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
							handler.getClass();
						} else {
							AccessibilityBridge bridge = handler.bridge;
							// Before SDK 28, the tooltip text goes out as a window-state-changed
							// event for virtual node 0.
							AccessibilityEvent event = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
							event.getText().add(message2);
							bridge.sendAccessibilityEvent(event);
						}
					}
					break;
				case "announce":
					String message3 = (String) hashMap.get("message");
					if (message3 != null) {
						AccessibilityMessageHandler handler = holder.handler;
						AccessibilityBridge bridge = handler.bridge;
						// Announcements are spoken through the bridge's root view, not through a
						// node event.
						bridge.rootAccessibilityView.announceForAccessibility(message3);
					}
					break;
				case "focus":
					Integer focusNodeId = (Integer) annotation.get("nodeId");
					if (focusNodeId != null) {
						AccessibilityMessageHandler handler = holder.handler;
						handler.bridge.sendAccessibilityEvent(focusNodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
			}

			reply.send(null);
		}
	}

	/**
	 * Passes the algorithm name with a null second argument; NoSuchAlgorithmException and
	 * NoSuchPaddingException propagate to the caller.
	 */
	@Override
	public Object createCipher(String algo) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return ((CipherFactory) data).getInstance(algo, null);
	}

	@Override
	public Object resolve(Message msg) {
		return ((CodecImpl) data).apply(msg);
	}

	@Override
	public Data getData() {
		return ((DataSource) data).getData();
	}

	/**
	 * True for "1" or any casing of "true", so "TRUE" gives true and "yes" gives false; a missing
	 * key gives false because Boolean.parseBoolean(null) is false.
	 */
	public boolean getBoolean(String key) {
		String bool = getParam(key);
		return "1".equals(bool) || Boolean.parseBoolean(bool);
	}

	/**
	 * A missing or empty value returns null without a log, while an unparseable one is logged and
	 * also returns null; "12" gives 12 and "1.5" gives null with a warning.
	 */
	public Integer getInt(String key) {
		String parsedInt = getParam(key);
		if (!TextUtils.isEmpty(parsedInt)) {
			try {
				return Integer.parseInt(parsedInt);
			} catch (NumberFormatException e) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + parsedInt + ") into an int");
			}
		}

		return null;
	}

	/**
	 * Same contract as getInt: missing gives null silently, and malformed JSON is logged and gives
	 * null.
	 */
	public JSONArray getJsonArray(String key) {
		String jsonArrayStr = getParam(key);
		if (!TextUtils.isEmpty(jsonArrayStr)) {
			try {
				return new JSONArray(jsonArrayStr);
			} catch (JSONException e) {
				Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + jsonArrayStr + ", falling back to default");
			}
		}

		return null;
	}

	/**
	 * Requires exactly three entries: a color string, then two integers. For example, ["#FF0000",
	 * 100, 200] yields the parsed color, 100 and 200. A wrong length or an unknown color string is
	 * logged and yields null, and optInt turns a non-numeric second or third entry into 0.
	 */
	public int[] getLightSettings() {
		JSONArray lightSettingsAry = getJsonArray("gcm.n.light_settings");
		if (lightSettingsAry == null) {
			return null;
		} else {
			int lightSettingsLen = 3;
			int[] lightSettings = new int[lightSettingsLen];

			try {
				if (lightSettingsAry.length() != lightSettingsLen) {
					throw new JSONException("lightSettings don't have all three fields");
				} else {
					int color = Color.parseColor(lightSettingsAry.optString(0));
					// A parsed color equal to -16777216 is rejected through the
					// IllegalArgumentException branch below.
					if (color == -16777216) {
						throw new IllegalArgumentException("Transparent color is invalid");
					} else {
						lightSettings[0] = color;
						lightSettings[1] = lightSettingsAry.optInt(1);
						lightSettings[2] = lightSettingsAry.optInt(2);
						return lightSettings;
					}
				}
			} catch (JSONException e) {
				Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsAry + ". Skipping setting LightSettings");
				return null;
			} catch (IllegalArgumentException e) {
				Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsAry + ". " + e.getMessage() + ". Skipping setting LightSettings");
				return null;
			}
		}
	}

	/**
	 * Reads key + "_loc_args", and optString turns every element into a string, so [1, "a"] gives
	 * {"1", "a"}; a missing or malformed array gives null.
	 */
	public Object[] getLocalizedArgs(String preArgKey) {
		JSONArray elements = getJsonArray(preArgKey.concat("_loc_args"));
		if (elements == null) {
			return null;
		} else {
			int len = elements.length();
			String[] result = new String[len];

			for (int i = 0; i < len; ++i) {
				result[i] = elements.optString(i);
			}

			return result;
		}
	}

	public String getLocalizedKey(String preArgKey) {
		return getParam(preArgKey.concat("_loc_key"));
	}

	/**
	 * Same contract as getInt, but parses a long, so a value beyond the int range still parses.
	 */
	public Long getEventTime() {
		String parsedValue = getParam("gcm.n.event_time");
		if (!TextUtils.isEmpty(parsedValue)) {
			try {
				return Long.parseLong(parsedValue);
			} catch (NumberFormatException e) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + parsedValue + ") into a long");
			}
		}

		return null;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodResult result) {
		// Kind 26 only touches the factory. Every other kind expects a Holder whose value is a
		// CursorManager and handles only "activateSystemCursor"; any other method name reaches the
		// empty default branch and does not answer result.
		switch (kind) {
			case 26 -> {
				MediaComponentFactory factory = (MediaComponentFactory) data;
				factory.getClass();
			}
			default -> {
				Holder h = (Holder) data;
				if (((CursorManager) h.value) != null) {
					String methodCallName = call.method;
					try {
						switch (methodCallName) {
							case "activateSystemCursor" -> {
								HashMap arguments = (HashMap) call.arguments;
								String cursorKind = (String) arguments.get("kind");

								// A failure inside activation answers with an error and returns,
								// so success is sent only after activation completes.
								try {
									((CursorManager) h.value).activateSystemCursor(cursorKind);
								} catch (Exception e) {
									String response = "Error when setting cursors: " + e.getMessage();
									((ChannelResult) result).error("error", response, null);
									return;
								}

								((ChannelResult) result).success(Boolean.TRUE);
							}
							default -> {
							}
						}
					} catch (Exception e) {
						// The outer catch covers failures before activation, such as arguments
						// that are not a HashMap, and answers them with an error.
						String response = "Unhandled error: " + e.getMessage();
						((ChannelResult) result).error("error", response, null);
					}
				}
			}
		}
	}

	/**
	 * Setting webViewInitialized here stops any further retries in x.
	 */
	@Override
	public void p(Object result) {
		WebViewHolder holder = (WebViewHolder) result;
		AppLog.info("Initialized webview successfully for SDKCore.");
		// Success is reported only while flag u9 is on, the same flag that gates retries in x;
		// sgi_rn records how many failures came before this success.
		if ((Boolean) AdsSettings.instance.flags.get(S6_2.u9)) {
			zzau signalGenerator = (zzau) data;
			SignalReporter.report(signalGenerator.reporter, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(signalGenerator.retryCount.get()))});
			signalGenerator.webViewInitialized.set(true);
		}
	}

	/**
	 * A literal value under loc_key wins. Otherwise loc_key + "_loc_key" names a string resource
	 * in package origin, formatted with the "_loc_args" values when present. For example, no
	 * "gcm.n.title" value, "gcm.n.title_loc_key" = "greeting" and "gcm.n.title_loc_args" = ["5"]
	 * give the greeting resource formatted with "5". A missing resource or missing format argument
	 * is logged and gives null.
	 */
	public String getLocalizedString(Resources res, String origin, String loc_key) {
		String directValue = getParam(loc_key);
		if (!TextUtils.isEmpty(directValue)) {
			return directValue;
		} else {
			String locKey = getLocalizedKey(loc_key);
			if (TextUtils.isEmpty(locKey)) {
				return null;
			} else {
				// getIdentifier returns 0 when no such resource exists, which the next check turns
				// into null.
				int resId = res.getIdentifier(locKey, "string", origin);
				if (resId == 0) {
					Log.w("NotificationParams", stripPrefix(loc_key.concat("_loc_key")) + " resource not found: " + loc_key + " Default value will be used.");
					return null;
				} else {
					Object[] formatArgs = getLocalizedArgs(loc_key);
					if (formatArgs == null) {
						return res.getString(resId);
					} else {
						try {
							return res.getString(resId, formatArgs);
						} catch (MissingFormatArgumentException e) {
							Log.w("NotificationParams", "Missing format argument for " + stripPrefix(loc_key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
							return null;
						}
					}
				}
			}
		}
	}

	/** Reads a value, falling back to the "gcm.notification." form of a "gcm.n." key. */
	public String getParam(String key) {
		Bundle bundle = (Bundle) data;
		// An exact key always wins, even when its value is null.
		if (bundle.containsKey(key)) {
			return bundle.getString(key);
		} else if (!key.startsWith("gcm.n.")) {
			return bundle.getString(key);
		} else {
			// For "gcm.n.title" absent from the bundle, this looks up "gcm.notification.title"; if
			// that is also absent, getString on the original key returns null.
			String replacedKey = key.startsWith("gcm.n.") ? key.replace("gcm.n.", "gcm.notification.") : key;
			return bundle.containsKey(replacedKey) ? bundle.getString(replacedKey) : bundle.getString(key);
		}
	}

	/**
	 * Needs at least two entries: [0, 200, 100] gives {0, 200, 100}, while [500] or [] is logged
	 * and gives null. optLong turns a non-numeric entry into 0 instead of failing.
	 */
	public long[] getVibrateTimings() {
		JSONArray vibrateTimingsArray = getJsonArray("gcm.n.vibrate_timings");
		if (vibrateTimingsArray == null) {
			return null;
		} else {
			try {
				if (vibrateTimingsArray.length() <= 1) {
					throw new JSONException("vibrateTimings have invalid length");
				} else {
					int len = vibrateTimingsArray.length();
					long[] vibrateTimings = new long[len];

					for (int i = 0; i < len; ++i) {
						vibrateTimings[i] = vibrateTimingsArray.optLong(i);
					}

					return vibrateTimings;
				}
			} catch (NumberFormatException | JSONException e) {
				Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsArray + ". Skipping setting vibrateTimings.");
				return null;
			}
		}
	}

	/**
	 * Skipped entirely when Guard reports this instance disabled, and any Throwable inside goes to
	 * Guard.handle. Code 0 reads the referrer and then marks it updated, code 2 only marks it
	 * updated, and any other code just closes the connection.
	 */
	public void fetchInstallReferrer(int i) {
		if (!Guard.isDisabled(this)) {
			InstallReferrerClient referrerClient = (InstallReferrerClient) data;

			try {
				if (i != 0) {
					if (i == 2) {

						SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
					}
				} else {
					ReferrerDetails referrerDetails;
					try {
						referrerDetails = referrerClient.getInstallReferrer();
					} catch (RemoteException e) {
						// When reading the referrer fails, the connection is closed and
						// is_referrer_updated is left unset.
						referrerClient.endConnection();
						return;
					}
					String referrerUrl = referrerDetails.originalBundle.getString("install_referrer");
					SharedPreferences sharedPref;
					// The referrer URL is stored only when it starts with one of the two listed
					// prefixes, but the updated flag below is set either way.
					if (referrerUrl != null && (referrerUrl.startsWith("fb") || referrerUrl.startsWith("facebook"))) {
						sharedPref = SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
						sharedPref.edit().putString("install_referrer", referrerUrl).apply();
					}

					sharedPref = SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
					sharedPref.edit().putBoolean("is_referrer_updated", true).apply();
				}

				try {
					referrerClient.endConnection();
				} catch (Exception e) {
					// ignored: the connection may already be closed
				}
			} catch (Throwable t) {
				Guard.handle(this, t);
			}
		}
	}

	/**
	 * Despite the name, the copy keeps only "from" and keys starting with "google.c.a." and
	 * removes every other key. For example, {"from", "google.c.a.e", "title"} comes back as
	 * {"from", "google.c.a.e"}.
	 */
	public Bundle stripNonCustomKeys() {
		Bundle bundle = (Bundle) data;
		Bundle result = new Bundle(bundle);
		// Iterating the original's key set while removing from the copy keeps the iterator valid
		// during removal.
		Iterator iter = bundle.keySet().iterator();

		while (true) {
			String key;
			do {
				if (!iter.hasNext()) {
					return result;
				}

				key = (String) iter.next();
			} while (key.startsWith("google.c.a.") || key.equals("from"));

			result.remove(key);
		}
	}

	/**
	 * A listener equal to one already registered is logged and ignored. The pair is added under
	 * the lock before any registration attempt, so it stays listed even if registration fails.
	 * When connection is null or throws one of the listed exceptions, registration is retried
	 * through execute.
	 */
	public void addEventListener(Listener listener) {
		MeasurementClient appMeasurementSdk = (MeasurementClient) data;
		int index;
		EventListenerProxy listenerProxy;
		synchronized (appMeasurementSdk.eventListeners) {
			index = 0;

			while (true) {
				if (index >= appMeasurementSdk.eventListeners.size()) {
					break;
				}

				// Duplicates are found with equals on the listener stored as the first element of
				// each pair.
				if (listener.equals(((Pair) appMeasurementSdk.eventListeners.get(index)).first)) {
					Log.w(appMeasurementSdk.tag, "OnEventListener already registered.");
					return;
				}

				++index;
			}

			listenerProxy = new EventListenerProxy(listener);
			appMeasurementSdk.eventListeners.add(new Pair(listener, listenerProxy));
		}

		// Registration runs outside the lock, so the list can be read by others while the remote
		// call is made.
		if (appMeasurementSdk.connection != null) {

			try {
				appMeasurementSdk.connection.registerOnMeasurementEventListener(listenerProxy);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
				Log.w(appMeasurementSdk.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}

		appMeasurementSdk.execute(new RegisterEventListenerTask(appMeasurementSdk, listenerProxy, 2));
	}

	/**
	 * Every failure is reported first, with sgi_rn taken before the counter is incremented. A
	 * retry happens only when flag u9 is on, no success has set webViewInitialized, and the count is below limit
	 * v9. For example, with a limit of 3, the failures seen at counts 0, 1 and 2 retry and the
	 * fourth does not.
	 */
	@Override
	public void x(Throwable error) {
		// The error is also passed to the runtime reporter before the "sgf" event is built.
		adruntime.Runtime.instance.reporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
		Pair[] pairs = new Pair[6];
		pairs[0] = new Pair("sgf_reason", error.getMessage());
		pairs[1] = new Pair("se", "query_g");
		pairs[2] = new Pair("ad_format", "BANNER");
		pairs[3] = new Pair("rtype", Integer.toString(6));
		pairs[4] = new Pair("scar", "true");
		zzau signalGenerator = (zzau) data;
		AtomicInteger retryCount = signalGenerator.retryCount;
		pairs[5] = new Pair("sgi_rn", Integer.toString(retryCount.get()));
		SignalReporter.report(signalGenerator.reporter, "sgf", pairs);
		AppLog.error("Failed to initialize webview for loading SDKCore. ", error);
		if ((Boolean) AdsSettings.instance.flags.get(S6_2.u9) && !signalGenerator.webViewInitialized.get()) {
			// getAndIncrement compares the count before this failure with v9 and increments it
			// either way.
			if (retryCount.getAndIncrement() < (Integer) AdsSettings.instance.flags.get(S6_2.v9)) {
				signalGenerator.initializeWebViewForSignalCollection();
			}
		}

	}

	/**
	 * g maps uniqueId.hashCode() to its config, and ids with equal hash codes overwrite each
	 * other. With no fields, only the config itself is entered. Fields without autofill are
	 * skipped. Setting plugin.restartInputPending forces a restart on the next editing update.
	 */
	public void applyAutofill(int autofillId, TextConfig configuration) {
		TextInputPlugin plugin = (TextInputPlugin) this.data;
		// The previous view's autofill session is exited before the configuration is replaced.
		plugin.notifyViewExited();
		plugin.configuration = configuration;
		plugin.inputTarget = new TargetRef(2, autofillId, 14);
		// The plugin listens to the old editable until it is replaced and is re-added to the new
		// one at the end, so only the current editable notifies it.
		plugin.editable.removeEditingStateListener(plugin);
		AutofillEntry autofill = configuration.autofill;
		View view = plugin.view;
		// The new editable starts from the autofill entry's editing state, or from null when the
		// configuration has no autofill.
		plugin.editable = new ListenableEditingState(autofill != null ? (EditingState) autofill.editState : null, view);
		if (autofill == null) {
			plugin.autofillConfiguration = null;
		} else {
			SparseArray autofillConfigs = new SparseArray<>();
			plugin.autofillConfiguration = autofillConfigs;
			TextConfig[] fields = configuration.fields;
			if (fields == null) {
				autofillConfigs.put(((String) autofill.uniqueId).hashCode(), configuration);
			} else {
				for (TextConfig field : fields) {
					AutofillEntry fieldAutofill = field.autofill;
					if (fieldAutofill != null) {
						String uniqueId = (String) fieldAutofill.uniqueId;
						plugin.autofillConfiguration.put(uniqueId.hashCode(), field);
						int fieldId = uniqueId.hashCode();
						// Each field's current text is reported under the same hash code used as
						// its key in autofillConfiguration, so the manager and the map agree on
						// ids.
						AutofillValue value = AutofillValue.forText(((EditingState) fieldAutofill.editState).text);
						plugin.autofillManager.notifyValueChanged(view, fieldId, value);
					}
				}
			}
		}

		plugin.restartInputPending = true;
		if (plugin.inputTarget.type == 3) {
			plugin.inputConnectionLocked = false;
		}

		// Old bounds are dropped until updateViewBounds computes new ones for this client.
		plugin.lastClientRect = null;
		plugin.editable.addEditingStateListener(plugin);
	}

	public void updateViewBounds(double width, double height, double[] transform) {
		TextInputPlugin plugin = (TextInputPlugin) data;
		double[] points = new double[4];

		// Indexes 3, 7 and 15 are read as the perspective row of a 16-entry 4x4 matrix, and
		// dividing 12 and 13 by 15 gives the translated origin.
		boolean scalingAndTranslationOnly = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
		double transformOffsetX = transform[12] / transform[15];
		double transformOffsetY = transform[13] / transform[15];
		// points is read back as left, right, top, bottom. It starts at the transformed origin, so
		// only the other three corners are passed to updateBounds.
		points[0] = transformOffsetX;
		points[1] = transformOffsetX;
		points[2] = transformOffsetY;
		points[3] = transformOffsetY;
		TaskHolder localTransform = new TaskHolder(scalingAndTranslationOnly, transform, points);
		localTransform.updateBounds(width, 0.0);
		localTransform.updateBounds(width, height);
		localTransform.updateBounds(0.0, height);

		Context ctx = plugin.view.getContext();
		DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
		float dpi = displayMetrics.density;

		// Left and top are truncated and right and bottom rounded up, so for positive values the
		// box only grows: 10.3 and 50.2 at density 2 give a left of 20 and a right of 101.
		Rect bounds = new Rect((int)(points[0] * dpi), (int)(points[2] * dpi), (int)Math.ceil(points[1] * dpi), (int)Math.ceil(points[3] * dpi));
		plugin.lastClientRect = bounds;
	}

	/**
	 * The four load callbacks build an event time for the same window and period and pass a code:
	 * 1000 started, 1001 completed, 1002 canceled, 1003 error. data must be a List whose items are
	 * LoadEventListener instances.
	 */
	public void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadData loadData, LoadEventInfo info) {
		MediaEventTime eventTime = generateEventTime(windowIndex, periodId);
		dispatchEvent(eventTime, 1000, listener -> ((LoadEventListener) listener).onLoadStarted(eventTime, info, loadData));
	}

	public void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadData loadData, LoadEventInfo info) {
		MediaEventTime eventTime = generateEventTime(windowIndex, periodId);
		dispatchEvent(eventTime, 1001, listener -> ((LoadEventListener) listener).onLoadCompleted(eventTime, info, loadData));
	}

	public void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadData loadData, LoadEventInfo info) {
		MediaEventTime eventTime = generateEventTime(windowIndex, periodId);
		dispatchEvent(eventTime, 1002, listener -> ((LoadEventListener) listener).onLoadCanceled(eventTime, info, loadData));
	}

	public void onLoadError(int windowIndex, MediaPeriodId periodId, LoadData loadData, LoadEventInfo info, IOException error, boolean wasCanceled) {
		MediaEventTime eventTime = generateEventTime(windowIndex, periodId);
		dispatchEvent(eventTime, 1003, listener -> ((LoadEventListener) listener).onLoadError(eventTime, info, loadData, error, wasCanceled));
	}

	// Hands the event to each listener this dispatcher holds in data, in the order they were added.
	public void dispatchEvent(MediaEventTime eventTime, int eventFlag, MediaEvent event) {
		for (Object listener : (List) data) {
			event.invoke(listener);
		}
	}

	// An event time for no particular timeline, window or period (index -1).
	public MediaEventTime generateEventTime() {
		return generateEventTime(-1, null);
	}

	public MediaEventTime generateEventTime(int windowIndex, MediaPeriodId periodId) {
		// The timestamp comes from elapsed realtime, so it counts since boot and does not jump
		// when the wall clock is changed.
		return new MediaEventTime(SystemClock.elapsedRealtime(), null, windowIndex, periodId);
	}

}
