package app.measurement;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

// Encodes cues and their duration as one sample: the duration, the number of cues, then each cue as a parcel value.
public final class CueEncoder {
    private CueEncoder() {
    }

    public static byte[] encode(final long durationUs, final ImmutableList cues) {
        // Recycled in finally, so the pooled parcel goes back even if a cue cannot be written.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeInt(cues.size());
            for (int i = 0; i < cues.size(); i++) {
                // writeValue throws for a cue type Parcel cannot write.
                parcel.writeValue(cues.get(i));
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
