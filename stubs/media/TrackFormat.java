// Stands in for the media library's track format: MIME type, initialization data and subsample offset (none: Long.MAX_VALUE).
package media;

import java.util.List;

public final class TrackFormat {
    public String mimeType;
    public List<byte[]> initializationData;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
