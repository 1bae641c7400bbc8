// Stand-in for the Play services parcel writer: a length-prefixed block of numbered, sized fields.
package writer;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.function.BiConsumer;

public final class ParcelWriter {
    public static int beginHeader(final Parcel parcel, final int id) {
        writeFieldHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    public static void finishHeader(final Parcel parcel, final int start) {
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Always writes the id and size as two ints, unlike Play services' writer, which packs a size
     * below 0xFFFF into the id's int.
     */
    public static void writeFieldHeader(final Parcel parcel, final int id, final int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    public static void writeByteArray(final Parcel parcel, final int id, final byte[] value, final boolean allowNull) {
        writeField(parcel, id, value, allowNull, Parcel::writeByteArray);
    }

    public static void writeString(final Parcel parcel, final int id, final String value, final boolean allowNull) {
        writeField(parcel, id, value, allowNull, Parcel::writeString);
    }

    /**
     * A null bundle is always skipped, where Play services' writeBundle takes an allowNull flag.
     */
    public static void writeBundle(final Parcel parcel, final int id, final Bundle value) {
        writeField(parcel, id, value, false, Parcel::writeBundle);
    }

    public static void writeList(final Parcel parcel, final int id, final List value, final boolean allowNull) {
        writeField(parcel, id, value, allowNull, Parcel::writeList);
    }

    public static void writeIntegerList(final Parcel parcel, final int id, final List value) {
        writeField(parcel, id, value, false, (out, list) -> {
            out.writeInt(list.size());
            for (final Object item : list) {
                out.writeInt((Integer) item);
            }
        });
    }

    private static <T> void writeField(final Parcel parcel, final int id, final T value, final boolean allowNull,
                                       final BiConsumer<Parcel, T> writer) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(parcel, id, 0);
            }
            return;
        }
        final int start = beginHeader(parcel, id);
        writer.accept(parcel, value);
        finishHeader(parcel, start);
    }
}
