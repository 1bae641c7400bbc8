/*
 * Holds the video player plug-in's state for one messenger. The constructor opens one message
 * channel per name in METHODS, and each channel is handled by a VideoPlayerApiHandler given that
 * name's index. create builds a player on a new texture surface, stores it under the surface id,
 * returns that id and gives the player its own event channel. Later calls find the player by that
 * id through getPlayer.
 */
package videoplayer;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.media3.common.MediaItem;

import binding.FlutterState;

import events.PlayerEvents;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.videoplayer.VideoPlayerOptions;
import io.flutter.view.TextureRegistry;
import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.util.Collections;

// The plug-in on one engine: its players by id, the options they share and one channel for each
// case of VideoPlayerApiHandler.
public final class VideoPlayers {
    public static final String CHANNEL = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    /**
     * The handler receives the index, not the name, so reordering this array changes which case
     * answers which channel.
     */
    public static final String[] METHODS = {"initialize", "pause", "setMixWithOthers", "create", "dispose",
            "setLooping", "setVolume", "setPlaybackSpeed", "play", "position", "seekTo"};

    public final LongSparseArray<VideoPlayer> players = new LongSparseArray<>();
    public final VideoPlayerOptions options = new VideoPlayerOptions();
    public final Context context;
    public final BinaryMessenger messenger;
    public final TextureRegistry textureRegistry;

    public VideoPlayers(final Context context, final BinaryMessenger messenger, final TextureRegistry textureRegistry) {
        this.context = context;
        this.messenger = messenger;
        this.textureRegistry = textureRegistry;
        for (int i = 0; i < METHODS.length; i++) {
            new BasicMessageChannel(messenger, CHANNEL + METHODS[i], VideoPlayerMessageCodec.instance)
                    .setMessageHandler(new VideoPlayerApiHandler(this, i));
        }
    }

    public Long create(final CreateMessage message) {
        VideoAsset asset;
        if (message.asset != null) {
            String key = message.packageName == null
                    ? message.asset : "packages/" + message.packageName + "/" + message.asset;
            asset = new VideoAsset(new MediaItem("asset:///flutter_assets/" + key, null), Collections.emptyMap());
        } else {
            asset = new VideoAsset(new MediaItem(message.uri, mimeType(message.formatHint)), message.httpHeaders);
        }
        TextureRegistry$SurfaceProducer surfaceProducer = textureRegistry.createSurfaceProducer();
        EventQueue events = new EventQueue();
        // Each player's events go to a channel named by its id, for example videoEvents3 for id 3,
        // fed from that player's EventQueue.
        new EventChannel(messenger, "flutter.io/videoPlayer/videoEvents" + surfaceProducer.id, StandardMethodCodec.INSTANCE)
                .setStreamHandler(new EventSinkHandler(events, 0));
        // A put under an id that is already present replaces the earlier player.
        players.put(surfaceProducer.id, new VideoPlayer(new FlutterState(context, asset), new PlayerEvents(events),
                surfaceProducer, asset.getMediaItem(), options));
        return surfaceProducer.id;
    }

    public VideoPlayer getPlayer(final Long id) {
        VideoPlayer player = players.get(id);
        if (player == null) {
            throw new IllegalStateException("No player with id " + id);
        }
        return player;
    }

    static String mimeType(final String formatHint) {
        if (formatHint == null) {
            return null;
        }
        // Only these three hints map to a type; null or any other hint gives null.
        switch (formatHint) {
            case "ss":
                return "application/vnd.ms-sstr+xml";
            case "dash":
                return "application/dash+xml";
            case "hls":
                return "application/x-mpegURL";
            default:
                return null;
        }
    }
}
