package videoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.Map;

// The video source of one player (kind 0): its media item, with its HTTP headers as the delegate.
public final class VideoAsset extends RoleWrapper {
    public final MediaItem mediaItem;

    public VideoAsset(final MediaItem mediaItem, final Map httpHeaders) {
        // Kind 0; the headers map becomes the delegate, which createMediaSourceFactory reads back.
        super(httpHeaders, 0);
        this.mediaItem = mediaItem;
    }

    @Override
    public DefaultMediaSourceFactory createMediaSourceFactory(final Context context) {
        // Builds a new factory on each call from the stored headers; a bundled asset has an empty
        // map.
        return new DefaultMediaSourceFactory((Map) delegate);
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
