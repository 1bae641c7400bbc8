/*
 * Carries one event's timestamp, raw bytes, name, extras bundle, type, duration and origin, and
 * writes them to a Parcel as numbered fields 1 to 7. data and origin stay reassignable after
 * construction; the other fields are final.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import parcel.ParcelableBase;
import writer.ParcelWriter;

public final class EventPayloadParcel extends ParcelableBase {

    public static final Parcelable.Creator<EventPayloadParcel> CREATOR =
            new ParcelCreator(13);
    public final long timestamp;

    public byte[] data;

    public final String name;

    public final Bundle extras;

    public final int type;

    public final long duration;

    public String origin;

    public EventPayloadParcel(long timestamp, byte[] data, String name,
                              Bundle extras, int type, long duration, String origin) {
        this.timestamp = timestamp;
        this.data = data;
        this.name = name;
        this.extras = extras;
        this.type = type;
        this.duration = duration;
        this.origin = origin;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the position that finishHeader needs to close the enclosing header,
        // so these two calls must bracket every field write.
        int pos = ParcelWriter.beginHeader(out, 20293);
        long paramLong = this.timestamp;
        // Each primitive field gets an explicit field header with its byte size, 8 for a long and
        // 4 for an int, before the raw value is written.
        ParcelWriter.writeFieldHeader(out, 1, 8);
        out.writeLong(paramLong);
        ParcelWriter.writeByteArray(out, 2, this.data, false);
        ParcelWriter.writeString(out, 3, this.name, false);
        ParcelWriter.writeBundle(out, 4, this.extras);
        int paramInt = this.type;
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(paramInt);
        long paramLong1 = this.duration;
        ParcelWriter.writeFieldHeader(out, 6, 8);
        out.writeLong(paramLong1);
        ParcelWriter.writeString(out, 7, this.origin, false);
        ParcelWriter.finishHeader(out, pos);
    }
}
