package app.task;

import android.content.SharedPreferences;

/**
 * A long kept under one key of a SharedPreferences file; 0 until set.
 */
public final class StoredLong {
    private final SharedPreferences preferences;
    private final String key;

    public StoredLong(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0L);
    }

    public void set(final long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
