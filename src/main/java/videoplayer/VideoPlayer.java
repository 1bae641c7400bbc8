package videoplayer;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer$Builder;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ValueSupplier;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import binding.FlutterState;

import events.PlayerEvents;

import io.flutter.plugins.videoplayer.VideoPlayerOptions;
import io.flutter.view.TextureRegistry$SurfaceProducer;
import io.flutter.view.TextureRegistry$SurfaceProducer$Callback;

/**
 * On onSurfaceCleanup() the player saves its position, repeat mode, volume and playback
 * parameters and releases the engine. onSurfaceAvailable() rebuilds the engine and restores them.
 */
public final class VideoPlayer implements TextureRegistry$SurfaceProducer$Callback {
    public ExoPlayerImpl exoPlayer;
    public PlaybackState pendingState;

    public final FlutterState flutterState;
    public final PlayerEvents eventListener;
    public final TextureRegistry$SurfaceProducer surfaceProducer;
    public final VideoPlayerOptions options;

    public final MediaItem mediaItem;

    public VideoPlayer(FlutterState flutterState, PlayerEvents eventListener, TextureRegistry$SurfaceProducer surfaceProducer,
            MediaItem mediaItem, VideoPlayerOptions options) {
        this.flutterState = flutterState;
        this.eventListener = eventListener;
        this.surfaceProducer = surfaceProducer;
        this.mediaItem = mediaItem;
        this.options = options;
        // The engine exists before the callback is registered, so onSurfaceCleanup() and
        // onSurfaceAvailable() never see a null exoPlayer.
        this.exoPlayer = createExoPlayer();
        surfaceProducer.setCallback(this);
    }

    public final ExoPlayerImpl createExoPlayer() {
        Context context = (Context) this.flutterState.context;
        ExoPlayer$Builder playerBuilder = new ExoPlayer$Builder(context);

        DefaultMediaSourceFactory mediaSourceFactory = ((PlayerWrapper) this.flutterState.videoSource).createMediaSourceFactory(context);

        // the builder must not have been built yet
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.mediaSourceFactorySupplier = new ValueSupplier(mediaSourceFactory, 1);

        ExoPlayerImpl exoPlayer = playerBuilder.build();

        exoPlayer.setMediaItems(this.mediaItem);
        exoPlayer.prepare();

        Surface surface = this.surfaceProducer.getSurface();
        exoPlayer.verifyApplicationThread();
        exoPlayer.s0(surface);
        boolean isSurfaceEmpty = surface == null;
        int v = isSurfaceEmpty ? 0 : -1;
        exoPlayer.i0(v, v);

        // This is true only when called from onSurfaceAvailable(), because pendingState is
        // cleared after rebuilding.
        boolean isInitialized = pendingState != null;

        PlayerListener listener = new PlayerListener(exoPlayer, eventListener, isInitialized);
        exoPlayer.listeners.add(listener);

        AudioAttributes rule = new AudioAttributes(3, 0, 1);
        // The engine receives the negation of options.mixWithOthers.
        exoPlayer.setAudioAttributes(rule, !this.options.mixWithOthers);

        return exoPlayer;
    }

    @Override
    public final void onSurfaceAvailable() {
        if (pendingState != null) {
            this.exoPlayer = createExoPlayer();
            // Restores the saved state onto the new engine. pendingState is cleared last because
            // createExoPlayer reads it.
            exoPlayer.seekToWindowInternal(exoPlayer.getCurrentMediaItemIndex(), pendingState.position, false);
            exoPlayer.setRepeatMode(pendingState.repeatMode);
            exoPlayer.setVolume(pendingState.volume);
            exoPlayer.setPlaybackParameters(pendingState.playbackParameters);
            pendingState = null;
        }
    }

    @Override
    public final void onSurfaceCleanup() {
        // Everything is read before release() releases the engine, and each field read follows a
        // verifyApplicationThread() call.
        long cachedPosition = this.exoPlayer.getCurrentPosition();

        this.exoPlayer.verifyApplicationThread();
        int cachedRepeat = this.exoPlayer.repeatMode;
        this.exoPlayer.verifyApplicationThread();
        float cachedVolume = this.exoPlayer.volume;
        this.exoPlayer.verifyApplicationThread();
        PlaybackParameters cachedPlayback = this.exoPlayer.playbackInfo.playbackParameters;

        this.pendingState = new PlaybackState(cachedPosition, cachedRepeat, cachedVolume, cachedPlayback);

        this.exoPlayer.release();
    }
}
