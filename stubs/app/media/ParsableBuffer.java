// Stand-in for the media library's parsable byte array: the bytes it was reset to and their limit.
package app.media;

public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
}
