package videoplayer;

import androidx.media3.common.PlaybackParameters;

// What VideoPlayer keeps of a released engine until the next one restores it.
public final class PlaybackState {
    public final long position;
    public final int repeatMode;
    public final float volume;
    public final PlaybackParameters playbackParameters;

    /**
     * Fields are final, so a saved state is restored unchanged however often it is read.
     */
    public PlaybackState(final long position, final int repeatMode, final float volume, final PlaybackParameters playbackParameters) {
        this.position = position;
        this.repeatMode = repeatMode;
        this.volume = volume;
        this.playbackParameters = playbackParameters;
    }
}
