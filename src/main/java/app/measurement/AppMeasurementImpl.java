package app.measurement;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app-side analytics component. It listens to the app's default preferences, where a consent
 * tool stores the IAB TCF string, and re-reads that string in its consent update task.
 */
public final class AppMeasurementImpl extends InitializableAnalyticsComponent {
    public final SharedPreferences preferences;
    public final TcStringPreferenceListener tcStringListener = new TcStringPreferenceListener();
    public final DelayedPoster consentUpdateTask;
    public volatile String tcString;

    public AppMeasurementImpl(final MeasurementRuntime runtime) {
        super(runtime);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(runtime.getContext());
        this.consentUpdateTask = new DelayedPoster(runtime) {
            @Override
            public void runTask() {
                tcString = preferences.getString("IABTCF_TCString", null);
            }
        };
        tcStringListener.owner = this;
        preferences.registerOnSharedPreferenceChangeListener(tcStringListener);
    }
}
