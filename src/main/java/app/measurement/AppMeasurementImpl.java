package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The app-side analytics component. It listens to the app's default preferences, where a consent
 * tool stores the IAB TCF string, and re-reads that string in its consent update task.
 */
public final class AppMeasurementImpl extends InitializableAnalyticsComponent {
    public final SharedPreferences preferences;
    /**
     * Its owner is set in the constructor before it is registered.
     */
    public final TcStringPreferenceListener tcStringListener = new TcStringPreferenceListener();
    public final DelayedPoster consentUpdateTask;
    /**
     * Volatile so a string written by the consent task is seen by readers on other threads.
     */
    public volatile String tcString;
    public boolean collectionDisabled;
    public final Map<String, Object> recordedValues = new HashMap<>();
    public EventPayload payload;
    public long payloadTimestamp;
    public boolean payloadUpdate;
    public boolean payloadFlag;
    public final MeasurementRuntime service;
    public DelayedPoster delayedPoster;
    /**
     * A concurrent queue, so uris can be added from any thread while registerTriggers drains it.
     */
    public final Queue<Uri> triggerUris = new ConcurrentLinkedQueue<>();

    public AppMeasurementImpl(final MeasurementRuntime runtime) {
        super(runtime);
        this.service = runtime;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(runtime.getContext());
        this.consentUpdateTask = new DelayedPoster(runtime) {
            @Override
            public void runTask() {
                // Null when no consent tool has stored a string.
                tcString = preferences.getString("IABTCF_TCString", null);
            }
        };
        // The owner is set before registering, so a change delivered at once already finds it.
        tcStringListener.owner = this;
        // SharedPreferences holds its listeners weakly, so the listener is kept in a field to stay
        // registered.
        preferences.registerOnSharedPreferenceChangeListener(tcStringListener);
    }

    /**
     * Keeps the event in the runtime's event store.
     */
    public void handleEvent(final String name, final String origin, final long timestamp, final Bundle params,
            final boolean isAuto, final boolean isInternal, final boolean isRealtime) {
        ((MeasurementRuntime) runtime).getEventStore().events
                .add(new EventPayloadParcel(timestamp, null, name, params, 0, 0L, origin));
    }

    /**
     * Records the value under its name; the latest value wins.
     */
    public void recordValue(final long timestamp, final Object value, final String origin, final String name) {
        // The timestamp and origin are not kept; a null value is stored as a mapping too.
        recordedValues.put(name, value);
    }

    public void logEvent(final long timestamp, final Bundle params, final String origin, final String name) {
        // Always marked automatic, not internal and not realtime.
        handleEvent(name, origin, timestamp, params, true, false, false);
    }

    public void setUserProperty(final long timestamp, final Object value, final String origin, final String name) {
        recordValue(timestamp, value, origin, name);
    }

    // Logs the event later on the worker thread.
    public void logEventInternal(final String origin, final String name, final Bundle params, final boolean isAuto,
            final boolean isInternal, final long timestamp) {
        // The event is stored after this returns; the realtime flag is always false here.
        service.scheduler.execute(new DeferredEventTask(this, name, origin, timestamp, params, isAuto, isInternal, false));
    }

    /**
     * Hands each pending trigger uri to the platform's attribution API; one it refuses is logged.
     */
    public void registerTriggers() {
        final MeasurementManager manager = MeasurementManager.get(runtime.getContext());
        // Polls until the queue is empty: uris added while it runs are taken too, and each is
        // handed over once.
        for (Uri uri = triggerUris.poll(); uri != null; uri = triggerUris.poll()) {
            // A final copy for the callback, since the loop variable changes each round.
            final Uri trigger = uri;
            // Runnable::run runs the outcome callback on whatever thread the platform delivers it.
            manager.registerTrigger(trigger, Runnable::run, new OutcomeReceiver<Object, Exception>() {
                // Success needs no action; only a refusal is logged.
                @Override
                public void onResult(final Object result) {
                }

                @Override
                public void onError(final Exception error) {
                    log().warn.logValues(trigger, error, "Trigger not registered. uri, error");
                }
            });
        }
    }

    public void preparePayload(final EventPayload eventPayload) {
        checkThread();
        // Throws IllegalStateException until initialize has run.
        ensureStarted();
    }

    /**
     * Makes the payload the current one, with its time and the two flags it came with.
     */
    public static void dispatchPayload(final AppMeasurementImpl owner, final EventPayload eventPayload,
            final long timestamp, final boolean update, final boolean flag) {
        owner.payload = eventPayload;
        owner.payloadTimestamp = timestamp;
        owner.payloadUpdate = update;
        owner.payloadFlag = flag;
    }
}
