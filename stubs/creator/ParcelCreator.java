// Stand-in for the Play services parcel creators: reads back what ParcelWriter wrote, by kind.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.AppMetadata;
import app.measurement.EventPayloadParcel;
import app.measurement.IntListParcel;
import app.measurement.ItemListParcel;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel in) {
        // The object header is skipped unchecked; Play services' reader throws on a wrong one.
        in.readInt();
        final int end = in.readInt() + in.dataPosition();
        final int[] fields = new int[8];
        while (in.dataPosition() < end) {
            // Headers here are two plain ints; Play services packs id and size into one, with a
            // marker for a separate size.
            final int id = in.readInt();
            final int size = in.readInt();
            if (size > 0 && id < fields.length) {
                fields[id] = in.dataPosition();
            }
            in.setDataPosition(in.dataPosition() + size);
        }
        final Object value;
        switch (kind) {
            case 13:
                value = new EventPayloadParcel(at(in, fields[1]) ? in.readLong() : 0L,
                        at(in, fields[2]) ? in.createByteArray() : null,
                        at(in, fields[3]) ? in.readString() : null,
                        at(in, fields[4]) ? in.readBundle(getClass().getClassLoader()) : null,
                        at(in, fields[5]) ? in.readInt() : 0,
                        at(in, fields[6]) ? in.readLong() : 0L,
                        at(in, fields[7]) ? in.readString() : null);
                break;
            case 14:
                value = new IntListParcel(at(in, fields[1]) ? readIntegerList(in) : null);
                break;
            case 16:
                final AppMetadata metadata = new AppMetadata();
                metadata.appId = at(in, fields[1]) ? in.readString() : null;
                metadata.enabled = at(in, fields[2]) && in.readInt() != 0;
                metadata.state = at(in, fields[3]) ? in.readInt() : 0;
                value = metadata;
                break;
            default:
                value = new ItemListParcel(at(in, fields[1]) ? in.readArrayList(getClass().getClassLoader()) : null);
                break;
        }
        // Jumps to the end unchecked; Play services' reader throws unless reading ended there.
        in.setDataPosition(end);
        return value;
    }

    @Override
    public Object[] newArray(final int size) {
        switch (kind) {
            case 13:
                return new EventPayloadParcel[size];
            case 14:
                return new IntListParcel[size];
            case 16:
                return new AppMetadata[size];
            default:
                return new ItemListParcel[size];
        }
    }

    private static boolean at(final Parcel in, final int position) {
        in.setDataPosition(position);
        return position != 0;
    }

    private static ArrayList readIntegerList(final Parcel in) {
        final int count = in.readInt();
        final ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(in.readInt());
        }
        return list;
    }
}
