// Stands in for the media library's PGS subtitle decoder.
package pgs;

public final class PgsSubtitleDecoder implements subtitle.SubtitleDecoder {
    public PgsSubtitleDecoder(int kind) {
    }
}
