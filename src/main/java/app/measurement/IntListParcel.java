/*
 * Wraps a list of Integers so it can be written to a Parcel as one list field.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.E0_2;

import creator.ParcelCreator;
import parcel.ParcelableBase;
import writer.ParcelWriter;

import java.util.ArrayList;

public final class IntListParcel extends ParcelableBase {
    public static final Parcelable.Creator<IntListParcel> CREATOR =
            new ParcelCreator(14);
    public final ArrayList values;

    public IntListParcel(ArrayList values) {
        this.values = values;
    }

    /**
     * Passes each int through E0_2.j, boxes the result and keeps the input order; an empty
     * argument gives an empty list.
     */
    public static IntListParcel of(int... values) {
        ArrayList result = new ArrayList(values.length);
        for (int value : values) {
            result.add(Integer.valueOf(E0_2.j(value)));
        }
        return new IntListParcel(result);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 holds the whole list, written between beginHeader and finishHeader at the
        // returned position.
        int i = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeIntegerList(parcel, 1, this.values);
        ParcelWriter.finishHeader(parcel, i);
    }
}
