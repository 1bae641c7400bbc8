package videoplayer;

import T0.F_2;

import android.content.Context;

import java.util.Map;

import w0.v_2;

// The video source of one player (kind 0): its media item, with its HTTP headers as the delegate.
public final class VideoAsset extends RoleWrapper {
    public final v_2 mediaItem;

    public VideoAsset(final v_2 mediaItem, final Map httpHeaders) {
        super(httpHeaders, 0);
        this.mediaItem = mediaItem;
    }

    @Override
    public F_2 createSink(final Context context) {
        return new F_2((Map) delegate);
    }

    @Override
    public v_2 getMediaItem() {
        return mediaItem;
    }
}
