package app.measurement;

import java.util.Arrays;

/**
 * The service's per-app trigger settings, read from its config store and flags.
 */
public final class PropertyStore extends ServiceComponent {
    public PropertyStore(final AppMeasurementImpl2 service) {
        super(service);
    }

    /**
     * Whether the app is in the comma-separated list of the excluded-apps flag.
     */
    public static boolean isExcluded(final String appId) {
        // Entries are not trimmed, so "a, b" lists " b" and does not match "b". The flag is read
        // again on each call.
        return Arrays.asList(((String) MeasurementFlags.triggerExcludedApps.resolve(null)).split(",")).contains(appId);
    }
}
