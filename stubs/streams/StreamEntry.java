// Stands in for the media probe library's stream information.
package streams;

public final class StreamEntry {
}
