package app.measurement;

import android.os.Parcel;

import parcel.ParcelableBase;

/**
 * Identifies the calling app to the measurement service: its id, whether measurement is enabled for
 * it, and its state as an ordinal.
 */
public final class AppMetadata extends ParcelableBase {
    public String appId;
    public boolean enabled;
    public int state;

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
