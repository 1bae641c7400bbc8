package app.task;

import android.content.SharedPreferences;

import prefs.LongPreference;

/**
 * A long kept under one key of a SharedPreferences file; 0 until set. The name the service state
 * reads its long preferences by.
 */
public final class StoredLong extends LongPreference {
    /**
     * Passes preferences and key straight to LongPreference, adding nothing of its own.
     */
    public StoredLong(final SharedPreferences preferences, final String key) {
        super(preferences, key);
    }
}
