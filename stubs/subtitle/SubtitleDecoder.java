// Stands in for the media library's subtitle decoder.
package subtitle;

public interface SubtitleDecoder {
}
