// Stands in for the playback engine's media source factory: pairs each media item with the HTTP headers it is given.
package T0;

import java.util.Map;

import w0.v_2;

public final class F_2 {
    public final Map headers;

    public F_2(final Map headers) {
        this.headers = headers;
    }

    public Source b(final v_2 mediaItem) {
        return new Source(mediaItem, headers);
    }

    public static final class Source {
        public final v_2 mediaItem;
        public final Map headers;

        Source(final v_2 mediaItem, final Map headers) {
            this.mediaItem = mediaItem;
            this.headers = headers;
        }
    }
}
