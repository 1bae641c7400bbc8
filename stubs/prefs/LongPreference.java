// Stand-in for the measurement SDK's long preference: one key of a SharedPreferences file, with its default.
package prefs;

import android.content.SharedPreferences;

public class LongPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final long defaultValue;

    public LongPreference(final SharedPreferences preferences, final String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(final SharedPreferences preferences, final String key, final long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return preferences.getLong(key, defaultValue);
    }

    public void set(final long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
