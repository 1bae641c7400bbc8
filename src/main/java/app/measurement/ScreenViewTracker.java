package app.measurement;

import android.os.Bundle;

/**
 * Tracks the screens the app shows, and logs a screen_view event for each change.
 */
public final class ScreenViewTracker extends InitializableAnalyticsComponent {
    public ScreenInfo currentScreen;

    public ScreenViewTracker(final MeasurementRuntime runtime) {
        super(runtime);
    }

    public MeasurementUtils getHelper() {
        return utils();
    }

    /**
     * Makes current the current screen and, when logEvent is set, hands a screen_view event with its
     * name and class to the analytics.
     */
    public void logScreenChange(final ScreenInfo previous, final ScreenInfo current, final long time,
            final boolean logEvent, final Bundle params) {
        // The current screen changes even when no event is logged; previous is not read.
        currentScreen = current;
        if (logEvent) {
            // params must be non-null when logEvent is set. These puts overwrite any screen_name
            // or screen_class already in the caller's bundle.
            params.putString("screen_name", current.screenName);
            params.putString("screen_class", current.screenClass);
            getAnalytics().handleEvent("screen_view", "auto", time, params, true, false, false);
        }
    }
}
