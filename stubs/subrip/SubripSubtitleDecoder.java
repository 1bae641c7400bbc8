// Stands in for the media library's SubRip subtitle decoder.
package subrip;

public final class SubripSubtitleDecoder implements subtitle.SubtitleDecoder {
}
