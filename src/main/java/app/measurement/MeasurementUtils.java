package app.measurement;

import android.os.Bundle;

import java.util.List;

/**
 * Helpers the analytics components share.
 */
public final class MeasurementUtils {
    /**
     * The event's params, as a copy that the caller's bundle does not share.
     */
    public Bundle prepareParams(final String eventName, final Bundle params, final List<String> allowed,
            final boolean flag) {
        return new Bundle(params);
    }
}
