// Stands in for the playback engine's builder: the media source factory supplier and whether it was built.
package androidx.media3.exoplayer;

import android.content.Context;

public final class ExoPlayer$Builder {
    public ValueSupplier mediaSourceFactorySupplier;
    public boolean buildCalled;

    public ExoPlayer$Builder(final Context context) {
    }

    /**
     * A second call throws in media3, but not here.
     */
    public ExoPlayerImpl build() {
        buildCalled = true;
        return new ExoPlayerImpl(this);
    }
}
