package app.measurement;

import android.os.Parcel;

import L6.g0_2;

// Encodes cues and their duration as one sample: the duration, the number of cues, then each cue as a parcel value.
public final class CueEncoder {
    private CueEncoder() {
    }

    public static byte[] encode(final long durationUs, final g0_2 cues) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeInt(cues.Q);
            for (int i = 0; i < cues.Q; i++) {
                parcel.writeValue(cues.get(i));
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
