// Stands in for the media library's codec configuration: codec info, format, surface and crypto.
package codecs;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecConfiguration {
    public CodecInfo info;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;

    public static final class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }
}
