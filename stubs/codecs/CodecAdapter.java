// Stands in for the media library's codec adapter.
package codecs;

public interface CodecAdapter {
}
