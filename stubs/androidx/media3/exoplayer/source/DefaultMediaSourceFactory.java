// Stands in for the playback engine's media source factory: pairs each media item with the HTTP headers it is given.
package androidx.media3.exoplayer.source;

import java.util.Map;

import androidx.media3.common.MediaItem;

public final class DefaultMediaSourceFactory {
    public final Map headers;

    public DefaultMediaSourceFactory(final Map headers) {
        this.headers = headers;
    }

    public Source createMediaSource(final MediaItem mediaItem) {
        return new Source(mediaItem, headers);
    }

    public static final class Source {
        public final MediaItem mediaItem;
        public final Map headers;

        Source(final MediaItem mediaItem, final Map headers) {
            this.mediaItem = mediaItem;
            this.headers = headers;
        }
    }
}
