package app.measurement;

import android.os.Parcel;

import parcel.ParcelableBase;

/**
 * Identifies the calling app to the measurement service.
 */
public final class AppMetadata extends ParcelableBase {
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
