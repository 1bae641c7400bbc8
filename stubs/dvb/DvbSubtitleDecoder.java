// Stands in for the media library's DVB subtitle decoder: keeps its initialization data.
package dvb;

import java.util.List;

public final class DvbSubtitleDecoder implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    /**
     * Only keeps the list, unlike the media library's decoder, which reads its page ids from the
     * first entry.
     */
    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
