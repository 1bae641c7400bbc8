// Stand-in for the measurement SDK's string preference: one key of a SharedPreferences file.
package prefs;

import android.content.SharedPreferences;

public final class StringPreference {
    private final SharedPreferences preferences;
    private final String key;

    public StringPreference(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get() {
        return preferences.getString(key, null);
    }

    public void set(final String value) {
        preferences.edit().putString(key, value).apply();
    }
}
