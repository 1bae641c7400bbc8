package app.measurement;

import android.os.Parcel;

import parcel.ParcelableBase;
import writer.ParcelWriter;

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
        // beginHeader returns the position finishHeader needs; fields 2 and 3 each declare 4 bytes
        // for one int.
        final int pos = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, appId, false);
        ParcelWriter.writeFieldHeader(out, 2, 4);
        // The boolean goes as an int: 1 for true, 0 for false.
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(state);
        ParcelWriter.finishHeader(out, pos);
    }
}
