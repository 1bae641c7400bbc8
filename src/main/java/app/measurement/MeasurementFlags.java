/*
 * Declares each measurement flag with a name and a default, backed by a fresh Play services source
 * seeded with that default. Every flag is added to Flags.all as it is built. Readers call resolve
 * on a flag, and MeasurementConfig casts the result to the default's type.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.U3_2;

/**
 * The measurement flags, each read through its Play services flag and registered for refresh.
 */
public final class MeasurementFlags {
    public static final CachedFlag timeBasedCleanup = define("measurement.cleanup.time_based", false);
    public static final CachedFlag cleanupBatchLimit = define("measurement.cleanup.batch_limit", 10);
    /**
     * The default is a Long, so this flag must be read through getLong; reading it through getInt
     * would fail the cast.
     */
    public static final CachedFlag cleanupMaxAge = define("measurement.cleanup.max_age", 2419200000L);
    public static final CachedFlag cleanupBatchCount = define("measurement.cleanup.batch_count", 10);
    public static final CachedFlag maintenanceEnabled = define("measurement.maintenance.enabled", false);
    public static final CachedFlag triggerCheckEnabled = define("measurement.trigger.check_enabled", false);
    public static final CachedFlag triggerUploadEnabled = define("measurement.trigger.upload_enabled", false);
    public static final CachedFlag triggerExcludedApps = define("measurement.trigger.excluded_apps", "");
    public static final CachedFlag filterTimestampDedupe = define("measurement.filter.timestamp_dedupe", false);
    public static final CachedFlag resetUsesElapsedTime = define("measurement.reset.elapsed_time", false);
    public static final CachedFlag sgtmBatchUpload = define("measurement.sgtm.batch_upload", false);
    public static final CachedFlag uploadMinimumLatency = define("measurement.upload.minimum_latency", 5000L);
    public static final CachedFlag uploadDelay = define("measurement.upload.delay", 0L);
    public static final CachedFlag staleTriggerUriAge = define("measurement.trigger.stale_uri_age", 86400000L);

    /**
     * All calls run from the static initializer, so every flag is registered in Flags.all as soon
     * as the class is first touched.
     */
    private static CachedFlag define(final String name, final Object defaultValue) {
        final U3_2 source = new U3_2();
        // The source holds the same default the flag is built with, so both start in step.
        source.value = defaultValue;
        final CachedFlag flag = new CachedFlag(name, defaultValue, source);
        Flags.all.add(flag);
        return flag;
    }
}
