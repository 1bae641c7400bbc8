/*
 * Wraps a list of items and writes it to a Parcel as field 1, inside a header opened by
 * beginHeader and closed by finishHeader at the returned position.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import parcel.ParcelableBase;
import writer.ParcelWriter;

import java.util.List;

public final class ItemListParcel extends ParcelableBase {
    /**
     * Kept as the list reference given to the constructor.
     */
    public final List items;

    public static final Parcelable.Creator<ItemListParcel> CREATOR =
            new ParcelCreator(15);

    public ItemListParcel(List items) {
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.items, false);
        ParcelWriter.finishHeader(parcel, i);
    }
}
