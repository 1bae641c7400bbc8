package app.measurement;

import android.os.Bundle;

/**
 * Reads the runtime's settings: the measurement flags, and the app's manifest meta-data.
 */
public final class MeasurementConfig {
    private final AppContextProvider owner;
    public final String serverSetting = "measurement.sgtm.server";
    public boolean serviceMode;
    public AnalyticsCore core;

    public MeasurementConfig(final AppContextProvider owner) {
        this.owner = owner;
    }

    /**
     * appId is ignored; every app gets the flag's one global value.
     */
    public boolean isEnabled(final String appId, final CachedFlag flag) {
        return (Boolean) flag.resolve(null);
    }

    public int getInt(final String appId, final CachedFlag flag) {
        return (Integer) flag.resolve(null);
    }

    public long getLong(final String appId, final CachedFlag flag) {
        return (Long) flag.resolve(null);
    }

    /**
     * True in the measurement service's own runtime, where the app's sessions are not tracked.
     */
    public boolean isServiceMode() {
        return serviceMode;
    }

    /**
     * The manifest meta-data value under key, or null when the app does not set it.
     */
    public Boolean getBoolean(final String key) {
        final Bundle metaData = owner.getContext().getApplicationInfo().metaData;
        // The containsKey check is needed because Bundle.getBoolean returns false for a missing
        // key. Null therefore means "not set", which callers can tell apart from false.
        return metaData == null || !metaData.containsKey(key) ? null : metaData.getBoolean(key);
    }
}
