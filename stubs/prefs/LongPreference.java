// Stand-in for the measurement SDK's long preference: one key of a SharedPreferences file.
package prefs;

import android.content.SharedPreferences;

public final class LongPreference {
    private final SharedPreferences preferences;
    private final String key;

    public LongPreference(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void set(final long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
