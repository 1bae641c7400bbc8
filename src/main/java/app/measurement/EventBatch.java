package app.measurement;

import android.os.Parcel;

import parcel.ParcelableBase;

/**
 * A batch of events sent to the measurement service.
 */
public final class EventBatch extends ParcelableBase {
    /**
     * Writes nothing, so a batch crosses the parcel empty.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
