/*
 * A Parcelable with no fields: writing puts nothing in the parcel, and the creator returns a fresh
 * instance without reading, so a round trip yields an equally empty object.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * What the measurement service reports about one app instance.
 */
public final class AppInstanceInfo extends ParcelableBase {
    public static final Parcelable.Creator<AppInstanceInfo> CREATOR = new Parcelable.Creator<>() {
        @Override
        public AppInstanceInfo createFromParcel(final Parcel in) {
            return new AppInstanceInfo();
        }

        @Override
        public AppInstanceInfo[] newArray(final int size) {
            return new AppInstanceInfo[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
