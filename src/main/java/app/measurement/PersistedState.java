/*
 * Opens the measurement.prefs file in private mode and wraps each stored value in a typed
 * preference under its own key, all reading and writing through that one SharedPreferences. Only
 * the session timeout is given a default here. Collection state is private and changes only
 * through updateCollectionState.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.BooleanPreference;
import prefs.BundlePreference;
import prefs.LongPreference;
import prefs.StringPreference;

/**
 * The analytics state kept across app starts, in the measurement preferences file.
 */
public final class PersistedState extends AnalyticsComponentBase {
    public final SharedPreferences preferences;
    public final LongPreference sessionTimeout;
    public final LongPreference resetTime;
    public final StringPreference savedId;
    public final LongPreference trackedTime;
    public final LongPreference trackedCount;
    public final StringPreference savedName;
    public final LongPreference savedTimestamp;
    public final BundlePreference savedParams;
    public final BooleanPreference startPending;
    public final LongPreference lastActivity;
    public final LongPreference sessionId;
    public final StringPreference referrer;
    public final BooleanPreference backgroundFlag;
    private final BooleanPreference collectionDisabled;

    public PersistedState(final MeasurementRuntime runtime) {
        super(runtime);
        preferences = runtime.getContext().getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
        // 1800000 ms is 30 minutes, the span isSessionExpired compares against.
        sessionTimeout = new LongPreference(preferences, "session_timeout", 1800000L);
        resetTime = new LongPreference(preferences, "reset_time");
        savedId = new StringPreference(preferences, "saved_id");
        trackedTime = new LongPreference(preferences, "tracked_time");
        trackedCount = new LongPreference(preferences, "tracked_count");
        savedName = new StringPreference(preferences, "saved_name");
        savedTimestamp = new LongPreference(preferences, "saved_timestamp");
        savedParams = new BundlePreference(preferences, "saved_params");
        // The stored key is "start_new_session", not the field name; reads and writes go by the
        // key, so renaming the field keeps stored values.
        startPending = new BooleanPreference(preferences, "start_new_session");
        lastActivity = new LongPreference(preferences, "last_activity");
        sessionId = new LongPreference(preferences, "session_id");
        referrer = new StringPreference(preferences, "session_referrer");
        backgroundFlag = new BooleanPreference(preferences, "background");
        collectionDisabled = new BooleanPreference(preferences, "collection_disabled");
    }

    public void updateCollectionState(final boolean disabled) {
        // The runtime's isEnabled returns the negation of this value, so passing true turns
        // measurement off.
        collectionDisabled.set(disabled);
    }

    // True when more than the session timeout has passed from the last activity to t (both in ms).
    public boolean isSessionExpired(final long t) {
        // Example: with lastActivity 1000 and timeout 1800000, t = 1801000 gives exactly 1800000,
        // which is not greater, so the session is still live; t = 1801001 is expired.
        return t - lastActivity.get() > sessionTimeout.get();
    }

    public boolean isCollectionDisabled() {
        return collectionDisabled.get();
    }
}
