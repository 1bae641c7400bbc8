// Stands in for the playback engine's playback parameters: the speed.
package androidx.media3.common;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(final float speed) {
        this.speed = speed;
    }
}
