/*
 * Routes calls from a Flutter message channel to a shared VideoPlayers registry. Each message
 * arrives as an ArrayList whose leading elements are unpacked and cast, usually a player id and
 * sometimes a value. The handler looks the player up through getPlayer, acts on its exoPlayer or
 * surface producer, and replies exactly once. Every handler instance shares the same api object,
 * so disposal in cases 0 and 4 changes the players seen by all later calls.
 */
package videoplayer;

import androidx.media3.common.PlaybackParameters;

import io.flutter.plugin.common.BasicMessageChannel$MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel$Reply;
import io.flutter.plugins.videoplayer.Messages;
import io.flutter.view.TextureRegistry$SurfaceProducer;

/**
 * Serves one channel method, picked by caseIndex. Every case replies with a one-element list
 * holding the result or null, or with the list Messages.wrapError builds from the thrown error.
 */
public final class VideoPlayerApiHandler implements BasicMessageChannel$MessageHandler {
    public final int caseIndex;
    public final VideoPlayers api;

    public VideoPlayerApiHandler(VideoPlayers api, int caseIndex) {
        this.caseIndex = caseIndex;
        this.api = api;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel$Reply channelResult) {
        // By the calls made: 0 disposes every player, 1 pauses, 2 sets the mixing option, 3
        // creates, 4 disposes one, 5 sets looping, 6 sets volume, 7 sets speed, 8 plays, 9 reports
        // position, and the default case seeks.
        switch (caseIndex) {
            case 0: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                // The loop walks the entries by index through valueAt, and the collection is
                // cleared only after every release succeeds. A throw midway keeps all entries,
                // including those already released, and sends an error reply.
                int i = 0;
                try {
                    while (i < videoPlayers.players.size()) {
                        VideoPlayer buildPlayer = (VideoPlayer) videoPlayers.players.valueAt(i);
                        buildPlayer.exoPlayer.release();
                        TextureRegistry$SurfaceProducer surfaceProducer = buildPlayer.surfaceProducer;
                        surfaceProducer.release();
                        // The callback is cleared after the producer is released, so this
                        // VideoPlayer stops receiving onSurfaceAvailable and onSurfaceCleanup for
                        // its released engine.
                        surfaceProducer.setCallback(null);
                        i++;
                    }
                    videoPlayers.players.clear();

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 1: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                // The argument is decoded outside the try, so a missing or mistyped element throws
                // out of onMessage rather than becoming an error reply.
                Long playerId = (Long) ((java.util.ArrayList) obj).get(0);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // Cases 1 and 8 differ only in the flag passed to setPlayWhenReady.
                    player.exoPlayer.setPlayWhenReady(false);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 2: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                // This case touches no player. createExoPlayer reads mixWithOthers each time it
                // builds an engine, so engines already built keep the setting they were given.
                Boolean option = (Boolean) ((java.util.ArrayList) obj).get(0);
                try {
                    videoPlayers.options.mixWithOthers = option;
                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 3: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                CreateMessage createMessage = (CreateMessage) ((java.util.ArrayList) obj).get(0);
                try {
                    // The single reply element is whatever create returns for the decoded
                    // CreateMessage.
                    reply.add(0, videoPlayers.create(createMessage));
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 4: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                Long playerId = (Long) ((java.util.ArrayList) obj).get(0);
                try {
                    // If getPlayer throws, nothing is released or removed and an error reply is
                    // sent.
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    player.exoPlayer.release();
                    TextureRegistry$SurfaceProducer surfaceProducer = player.surfaceProducer;
                    surfaceProducer.release();
                    surfaceProducer.setCallback(null);
                    // Removal comes last, so a failure in either release leaves the entry in
                    // players.
                    videoPlayers.players.remove(playerId);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 5: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                java.util.ArrayList list = (java.util.ArrayList) obj;
                Long playerId = (Long) list.get(0);
                // isLooping is first unboxed inside the try, at the ternary below, so a null there
                // becomes an error reply rather than escaping onMessage.
                Boolean isLooping = (Boolean) list.get(1);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // true maps to repeat mode 2 (repeat all) and false to 0 (off); repeat-one is
                    // never set here.
                    player.exoPlayer.setRepeatMode(isLooping ? 2 : 0);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 6: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                java.util.ArrayList list = (java.util.ArrayList) obj;
                Long playerId = (Long) list.get(0);
                Double volume = (Double) list.get(1);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // The value is clamped to [0, 1] before narrowing to float: 1.5 becomes 1.0
                    // and -0.2 becomes 0.0, while NaN passes through both Math calls unchanged.
                    player.exoPlayer.setVolume((float) Math.max(0.0, Math.min(1.0, volume)));

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 7: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                java.util.ArrayList list = (java.util.ArrayList) obj;
                Long playerId = (Long) list.get(0);
                Double speed = (Double) list.get(1);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // The one-argument PlaybackParameters sets speed only and leaves pitch at its
                    // default; for example, 1.5 plays at one and a half times speed.
                    PlaybackParameters playbackParameters = new PlaybackParameters((float) speed.doubleValue());
                    player.exoPlayer.setPlaybackParameters(playbackParameters);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 8: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                Long playerId = (Long) ((java.util.ArrayList) obj).get(0);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    player.exoPlayer.setPlayWhenReady(true);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            case 9: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                Long playerId = (Long) ((java.util.ArrayList) obj).get(0);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // Position is read before duration, and the duration is pushed to the event
                    // listener as a side effect of this query, before the reply is built.
                    long currentPos = player.exoPlayer.getCurrentPosition();
                    long duration = player.exoPlayer.getDuration();
                    player.eventListener.sendDuration(duration);

                    // Replies with the position boxed as a Long.
                    reply.add(0, currentPos);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
            // Handles caseIndex 10 and any other value outside 0 to 9.
            default: {
                VideoPlayers videoPlayers = this.api;
                java.util.ArrayList reply = new java.util.ArrayList<>();
                java.util.ArrayList list = (java.util.ArrayList) obj;
                Long playerId = (Long) list.get(0);
                Long posMs = (Long) list.get(1);
                try {
                    VideoPlayer player = videoPlayers.getPlayer(playerId);
                    // intValue narrows posMs, so only positions up to 2,147,483,647 ms (about 24.8
                    // days) arrive unchanged. The seek stays within the current media item.
                    player.exoPlayer.seekToWindowInternal(player.exoPlayer.getCurrentMediaItemIndex(), posMs.intValue(), false);

                    reply.add(0, null);
                } catch (Throwable error) {
                    reply = Messages.wrapError(error);
                }
                channelResult.reply(reply);
                return;
            }
        }
    }
}
