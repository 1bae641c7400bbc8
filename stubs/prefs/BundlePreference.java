// Stand-in for the measurement SDK's bundle preference: a Bundle kept as JSON under one key; null removes it.
package prefs;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundlePreference {
    private final SharedPreferences preferences;
    private final String key;

    public BundlePreference(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void put(final Bundle bundle) {
        if (bundle == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        final JSONObject json = new JSONObject();
        try {
            for (final String name : bundle.keySet()) {
                json.put(name, JSONObject.wrap(bundle.get(name)));
            }
        } catch (final JSONException e) {
            throw new IllegalArgumentException(e);
        }
        preferences.edit().putString(key, json.toString()).apply();
    }
}
