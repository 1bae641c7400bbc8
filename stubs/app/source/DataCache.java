// Stands in for the media library's data cache: its storage and clock.
package app.source;

import app.clock.Clock;

import com.google.android.gms.internal.measurement.O1_2;

public final class DataCache {
    public final O1_2 storage;
    public final Clock clock;

    public DataCache(final O1_2 storage, final Clock clock) {
        this.storage = storage;
        this.clock = clock;
    }
}
