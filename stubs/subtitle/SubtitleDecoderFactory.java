// Stands in for the media library's subtitle decoder factory.
package subtitle;

import media.TrackFormat;

public interface SubtitleDecoderFactory {
    int getCueType(TrackFormat format);

    SubtitleDecoder createSubtitleDecoder(TrackFormat format);

    boolean isSubtitleMimeType(TrackFormat format);
}
