// Stand-in for the measurement SDK's boolean preference: one key of a SharedPreferences file.
package prefs;

import android.content.SharedPreferences;

public final class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;

    public BooleanPreference(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean get() {
        return preferences.getBoolean(key, false);
    }

    public void set(final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
