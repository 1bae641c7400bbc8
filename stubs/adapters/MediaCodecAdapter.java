// Stands in for the media library's synchronous MediaCodec adapter: keeps the codec it wraps.
package adapters;

import android.media.MediaCodec;

public final class MediaCodecAdapter implements codecs.CodecAdapter {
    public final MediaCodec codec;

    public MediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
