package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * A user property set on a condition, as the measurement service sends and takes it.
 */
public final class ConditionalUserProperty extends ParcelableBase {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ConditionalUserProperty createFromParcel(final Parcel in) {
            // Reads nothing from the parcel, as writeToParcel writes nothing; each received
            // property is a new empty instance.
            return new ConditionalUserProperty();
        }

        @Override
        public ConditionalUserProperty[] newArray(final int size) {
            return new ConditionalUserProperty[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
