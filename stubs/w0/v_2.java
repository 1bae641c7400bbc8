// Stands in for the playback engine's media item: its uri and MIME type.
package w0;

public final class v_2 {
    public final String uri;
    public final String mimeType;

    public v_2(final String uri, final String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
