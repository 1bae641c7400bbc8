// Stands in for the playback engine's media item: its uri and MIME type.
package androidx.media3.common;

public final class MediaItem {
    public final String uri;
    public final String mimeType;

    public MediaItem(final String uri, final String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
