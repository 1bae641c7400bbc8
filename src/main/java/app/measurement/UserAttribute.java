/*
 * Makes user attributes Parcelable: the creator returns a fresh attribute for each parcel and
 * arrays of the size asked for.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * A user attribute, as the measurement service sends and takes it.
 */
public final class UserAttribute extends ParcelableBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<>() {
        @Override
        public UserAttribute createFromParcel(final Parcel in) {
            return new UserAttribute();
        }

        @Override
        public UserAttribute[] newArray(final int size) {
            // The array holds only nulls, as the Parcelable contract expects of newArray.
            return new UserAttribute[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
