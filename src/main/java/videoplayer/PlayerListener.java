package videoplayer;

import androidx.media3.exoplayer.ExoPlayerImpl;

import events.PlayerEvents;

// Listens to one engine for a VideoPlayer; initialized is set for an engine rebuilt by onSurfaceAvailable().
public final class PlayerListener {
    public final ExoPlayerImpl exoPlayer;
    public final PlayerEvents eventListener;
    /**
     * False for a player's first engine; true only for one rebuilt by onSurfaceAvailable.
     */
    public final boolean initialized;

    public PlayerListener(final ExoPlayerImpl exoPlayer, final PlayerEvents eventListener, final boolean initialized) {
        this.exoPlayer = exoPlayer;
        this.eventListener = eventListener;
        this.initialized = initialized;
    }
}
