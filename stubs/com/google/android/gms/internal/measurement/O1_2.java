// Stands in for the media library's WebVTT subtitle decoder.
package com.google.android.gms.internal.measurement;

public final class O1_2 implements subtitle.SubtitleDecoder {
    public O1_2(int kind) {
    }
}
