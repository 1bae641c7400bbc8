// Stands in for the media library's MP4 WebVTT subtitle decoder.
package mp4vtt;

public final class Mp4VttSubtitleDecoder implements subtitle.SubtitleDecoder {
    public Mp4VttSubtitleDecoder(int kind) {
    }
}
