// Stands in for the media library's Tx3g subtitle decoder: keeps its initialization data.
package tx3g;

import java.util.List;

public final class Tx3gSubtitleDecoder implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public Tx3gSubtitleDecoder(int kind, List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
