// Stands in for the media library's TTML subtitle decoder.
package ttml;

public final class TtmlSubtitleDecoder implements subtitle.SubtitleDecoder {
}
