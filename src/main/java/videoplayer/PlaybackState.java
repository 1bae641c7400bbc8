package videoplayer;

import w0.E_2;

// What VideoPlayer keeps of a released engine until the next one restores it.
public final class PlaybackState {
    public final long position;
    public final int repeatMode;
    public final float volume;
    public final E_2 playbackParameters;

    public PlaybackState(final long position, final int repeatMode, final float volume, final E_2 playbackParameters) {
        this.position = position;
        this.repeatMode = repeatMode;
        this.volume = volume;
        this.playbackParameters = playbackParameters;
    }
}
