package app.measurement;

import android.os.Parcel;

import parcel.ParcelableBase;

/**
 * Event settings sent to the measurement service for one app.
 */
public final class EventSettings extends ParcelableBase {
    /**
     * Writes nothing, so the settings cross the parcel empty.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
