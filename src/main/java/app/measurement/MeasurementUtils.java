package app.measurement;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/**
 * Helpers the analytics components share.
 */
public final class MeasurementUtils {
    private final MeasurementBase base;
    public int serviceVersion;

    public MeasurementUtils(final MeasurementBase base) {
        this.base = base;
    }

    /**
     * The event's params, as a copy that the caller's bundle does not share.
     */
    public Bundle prepareParams(final String eventName, final Bundle params, final List<String> allowed,
            final boolean flag) {
        // Only the bundle's mappings are copied. eventName, allowed and flag do not change the
        // result.
        return new Bundle(params);
    }

    public void checkOnWorkerThread() {
        base.getExecutor().checkThread();
    }

    /**
     * The installed measurement service's version, as the connected service reported it; 0 before.
     */
    public int getServiceVersion() {
        return serviceVersion;
    }

    /**
     * 1 when the platform's attribution API, which takes registered triggers, is there (API 33 on),
     * else 0.
     */
    public int triggerEligibility() {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 1 : 0;
    }

    /**
     * Whether the package's manifest meta-data sets the key.
     */
    public boolean hasServerSetting(final String packageName, final String key) {
        // A package that is not installed gives NameNotFoundException, which counts as the key not
        // being set.
        try {
            final Bundle metaData = base.getContext().getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.containsKey(key);
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
