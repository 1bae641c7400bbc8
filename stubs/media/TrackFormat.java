// Stands in for the media library's track format: MIME type and initialization data.
package media;

import java.util.List;

public final class TrackFormat {
    public String mimeType;
    public List<byte[]> initializationData;
}
