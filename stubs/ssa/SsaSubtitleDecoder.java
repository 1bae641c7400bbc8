// Stands in for the media library's SSA/ASS subtitle decoder: keeps its initialization data.
package ssa;

import java.util.List;

public final class SsaSubtitleDecoder implements subtitle.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public SsaSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
