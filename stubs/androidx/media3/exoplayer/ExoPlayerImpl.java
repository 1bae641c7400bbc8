// Stands in for the playback engine: keeps the sources, surface, listeners, audio attributes, timeline, position,
// repeat mode, volume, speed and play state it is given, and whether it was prepared and released.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import videoplayer.RoleWrapper;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.AudioAttributes;

public final class ExoPlayerImpl extends RoleWrapper {
    public final DefaultMediaSourceFactory mediaSourceFactory;
    public final Listeners listeners = new Listeners();
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public final List<Object> sources = new ArrayList<>();
    public Timeline timeline = new Timeline();
    public Surface surface;
    public int surfaceWidth;
    public int surfaceHeight;
    public AudioAttributes audioAttributes;
    public boolean handleAudioFocus;
    public boolean prepared;
    public boolean playWhenReady;
    public boolean released;
    public int window;
    public long position;
    public long duration = -9223372036854775807L;
    public int repeatMode;
    public float volume = 1f;

    ExoPlayerImpl(final ExoPlayer$Builder builder) {
        super(11);
        this.mediaSourceFactory = (DefaultMediaSourceFactory) builder.mediaSourceFactorySupplier.value;
    }

    /**
     * Empty in this stub; the real player checks that calls come from its application thread.
     */
    public void verifyApplicationThread() {
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentMediaItemIndex() {
        return window;
    }

    public void setMediaSources(final List mediaSources) {
        sources.clear();
        sources.addAll(mediaSources);
    }

    public void prepare() {
        prepared = true;
    }

    public void s0(final Surface surface) {
        this.surface = surface;
    }

    public void i0(final int width, final int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setAudioAttributes(final AudioAttributes audioAttributes, final boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    @Override
    public void seekToWindowInternal(final int windowIndex, final long positionMs, final boolean flag) {
        window = windowIndex;
        position = positionMs;
    }

    public void setRepeatMode(final int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Stores the value as given, unlike the real player, which clamps volume to 0..1, so the
     * clamping seen in VideoPlayersTest happens before this call.
     */
    public void setVolume(final float volume) {
        this.volume = volume;
    }

    public void setPlaybackParameters(final PlaybackParameters playbackParameters) {
        playbackInfo.playbackParameters = playbackParameters;
    }

    public void setPlayWhenReady(final boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void release() {
        released = true;
    }

    public static final class Listeners {
        public final List<Object> listeners = new ArrayList<>();

        public void add(final Object listener) {
            listeners.add(listener);
        }
    }

    public static final class PlaybackInfo {
        public PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    }
}
