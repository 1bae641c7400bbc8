package app.measurement;

import com.google.android.gms.internal.measurement.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the service's per-app configuration.
 */
public final class ConfigStore extends InitializableServiceComponent {
    /**
     * Keyed by app id.
     */
    public final Map<String, AppConfig> appConfigs = new HashMap<>();

    public ConfigStore(final AppMeasurementImpl2 service) {
        super(service);
    }

    /**
     * The kind is the caller's and changes nothing in the store.
     */
    public ConfigStore(final AppMeasurementImpl2 service, final int kind) {
        this(service);
    }

    /**
     * Null when appId has no stored config; a null appId is a valid key.
     */
    public AppConfig findAppConfig(final String appId) {
        return appConfigs.get(appId);
    }
}
