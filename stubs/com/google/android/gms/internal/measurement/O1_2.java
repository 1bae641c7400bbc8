// Stands in for a Play services class of two roles: the media library's WebVTT subtitle decoder, and the data cache's context-bound part.
package com.google.android.gms.internal.measurement;

public final class O1_2 implements subtitle.SubtitleDecoder {
    public O1_2(int kind) {
    }

    public O1_2(android.content.Context context, int kind) {
    }
}
