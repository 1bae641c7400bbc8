/*
 * Drives VideoPlayers over its message channels the way the Dart side would, sending argument
 * lists encoded with VideoPlayerMessageCodec and reading the reply lists, then checks the media3
 * engine stubs each player owns. The first test covers creation from assets and URIs, each control
 * call, error replies and disposal. The second checks that cleaning up the texture surface
 * releases the engine, and that the next available surface brings a new engine with the old
 * position, repeat mode, volume and speed.
 */
package videoplayer;

import static org.junit.Assert.*;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline$Window;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final VideoPlayers plugin =
            new VideoPlayers(RuntimeEnvironment.getApplication(), messenger, new TextureRegistry());

    /**
     * Sends one call to the channel named CHANNEL plus the method and returns the decoded reply: a
     * one-element list holding the result, or, as the unknown-player case shows, an error list
     * with the exception's class name second; null if no reply came before receive returned.
     */
    private List call(final String method, final Object... args) {
        List[] reply = new List[1];
        messenger.receive(VideoPlayers.CHANNEL + method, VideoPlayerMessageCodec.instance.encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = (List) VideoPlayerMessageCodec.instance.decodeMessage(bytes));
        return reply[0];
    }

    /**
     * Asset messages get an empty mutable header map and URI messages a Cookie header; every
     * message carries the dash format hint.
     */
    private static CreateMessage message(final String asset, final String packageName, final String uri) {
        CreateMessage message = new CreateMessage();
        message.asset = asset;
        message.packageName = packageName;
        message.uri = uri;
        message.formatHint = "dash";
        message.httpHeaders = asset == null ? Map.of("Cookie", "c") : new HashMap();
        return message;
    }

    /**
     * The first media source set on the given player's engine.
     */
    private DefaultMediaSourceFactory.Source source(final long id) {
        return (DefaultMediaSourceFactory.Source) plugin.getPlayer(id).exoPlayer.sources.get(0);
    }

    @Test
    public void createAndEachOtherCaseReplyOnTheirChannels() {
        // Ids count up from 0 in creation order.
        assertEquals(Arrays.asList(0L), call("create", message("a.mp4", "pkg", null)));
        assertEquals(Arrays.asList(1L), call("create", message(null, null, "https://localhost/v.mpd")));
        // An asset with a package name resolves under flutter_assets/packages/<package>/, and the
        // dash hint becomes the DASH MIME type on the media item.
        assertEquals("asset:///flutter_assets/packages/pkg/a.mp4", source(0).mediaItem.uri);
        assertEquals("https://localhost/v.mpd", source(1).mediaItem.uri);
        assertEquals("application/dash+xml", source(1).mediaItem.mimeType);
        assertEquals(Map.of("Cookie", "c"), source(1).headers);
        // Each player gets its own event channel, named with its id.
        assertTrue(messenger.handlers.containsKey("flutter.io/videoPlayer/videoEvents1"));

        VideoPlayer player = plugin.getPlayer(0L);
        ExoPlayerImpl engine = player.exoPlayer;
        assertEquals(Arrays.asList((Object) null), call("play", 0L));
        assertTrue(engine.playWhenReady);
        call("pause", 0L);
        assertFalse(engine.playWhenReady);
        call("setMixWithOthers", true);
        assertTrue(plugin.options.mixWithOthers);
        // Looping true sets repeat mode 2 and false sets 0.
        call("setLooping", 0L, true);
        assertEquals(2, engine.repeatMode);
        call("setLooping", 0L, false);
        assertEquals(0, engine.repeatMode);
        // Volume is held to 0..1: 1.5 becomes 1 and -0.2 becomes 0.
        call("setVolume", 0L, 1.5);
        assertEquals(1f, engine.volume, 0);
        call("setVolume", 0L, -0.2);
        assertEquals(0f, engine.volume, 0);
        call("setPlaybackSpeed", 0L, 2.0);
        assertEquals(2f, engine.playbackInfo.playbackParameters.speed, 0);
        call("seekTo", 0L, 3000L);
        // The position reply echoes the seek, and by then the first pending event on player 0's
        // queue is a duration event with the 9000 set here.
        engine.duration = 9000;
        assertEquals(Arrays.asList(3000L), call("position", 0L));
        assertEquals(Map.of("event", "duration", "value", 9000L), ((EventQueue) player.eventListener.events).pending.get(0));
        // An id with no player gives an error reply rather than an exception in the test.
        assertEquals("IllegalStateException", call("play", 7L).get(1));

        // dispose releases the engine and the surface producer and drops the player; initialize
        // then releases every player left and empties the map.
        call("dispose", 0L);
        assertTrue(engine.released && player.surfaceProducer.released);
        assertEquals(1, plugin.players.size());
        ExoPlayerImpl last = plugin.getPlayer(1L).exoPlayer;
        call("initialize");
        assertTrue(last.released);
        assertEquals(0, plugin.players.size());
    }

    @Test
    public void surfaceCleanupSavesTheEngineStateAndRestoresItOnANewEngine() {
        // With mixWithOthers set before create, the engine is told not to handle audio focus.
        plugin.options.mixWithOthers = true;
        call("create", message("a.mp4", null, null));
        VideoPlayer player = plugin.getPlayer(0L);
        ExoPlayerImpl first = player.exoPlayer;
        // The new engine is prepared on the producer's surface with width -1, and its first
        // listener is not yet initialized.
        assertTrue(first.prepared && first.surface == player.surfaceProducer.getSurface() && first.surfaceWidth == -1);
        assertFalse(first.handleAudioFocus);
        assertFalse(((PlayerListener) first.listeners.listeners.get(0)).initialized);
        // State given to the first engine, expected back on its replacement.
        first.seekToWindowInternal(0, 1200, false);
        first.setRepeatMode(2);
        first.setVolume(0.3f);
        first.setPlaybackParameters(new PlaybackParameters(1.5f));

        // Surface cleanup releases the engine; the next available surface gives the player a new
        // engine with the saved state restored.
        player.surfaceProducer.callback.onSurfaceCleanup();
        assertTrue(first.released);
        player.surfaceProducer.callback.onSurfaceAvailable();
        ExoPlayerImpl second = player.exoPlayer;
        assertNotSame(first, second);
        assertEquals(1200, second.getCurrentPosition());
        assertEquals(2, second.repeatMode);
        assertEquals(0.3f, second.volume, 0);
        assertEquals(1.5f, second.playbackInfo.playbackParameters.speed, 0);
        // The listener on the rebuilt engine is initialized, and the media source is set again.
        assertTrue(((PlayerListener) second.listeners.listeners.get(0)).initialized);
        assertEquals(1, second.sources.size());
        // isCurrentItemLive reads the current window of the engine's timeline, so it turns true
        // only after a live window is put in.
        assertFalse(second.isCurrentItemLive());
        Timeline$Window window = new Timeline$Window();
        window.isLive = true;
        second.timeline = new Timeline(window);
        assertTrue(second.isCurrentItemLive());
    }
}
