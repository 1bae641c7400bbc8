/*
 * Drives the video player plug-in through the codec and the messenger alone. Each call encodes its
 * arguments as a list, delivers them under the channel prefix plus the method name, and prints the
 * decoded list that comes back. The id from the second create is passed to the calls that follow,
 * up to dispose.
 */
package videoplayer;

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

// Plays the Flutter engine's part: sets the plug-in up on a messenger, sends it encoded calls and
// prints each decoded reply.
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerExample {
    private final BinaryMessenger messenger = new BinaryMessenger();

    @Test
    public void run() {
        new VideoPlayers(RuntimeEnvironment.getApplication(), messenger, new TextureRegistry());

        CreateMessage asset = new CreateMessage();
        asset.asset = "videos/intro.mp4";
        asset.httpHeaders = new HashMap();
        call("create", asset);

        CreateMessage remote = new CreateMessage();
        remote.uri = "https://localhost/clip.m3u8";
        remote.formatHint = "hls";
        remote.httpHeaders = Map.of("Authorization", "Bearer token");
        // The first element of the create reply is read as the player id; the cast fails if the
        // reply holds anything else.
        Long id = (Long) call("create", remote).get(0);

        call("play", id);
        call("seekTo", id, 5000L);
        call("position", id);
        call("setVolume", id, 0.5);
        call("setLooping", id, true);
        call("pause", id);
        call("dispose", id);
        // Sends an id that no create returned, so the printed reply is the plug-in's answer for
        // that id.
        call("play", 42L);
    }

    private List call(final String method, final Object... args) {
        // A one-element array lets the reply lambda store its result, since a lambda cannot assign
        // a local; it stays null if the messenger does not call back before receive returns.
        List[] reply = new List[1];
        messenger.receive(VideoPlayers.CHANNEL + method,
                VideoPlayerMessageCodec.instance.encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = (List) VideoPlayerMessageCodec.instance.decodeMessage(bytes));
        System.out.println(method + " -> " + reply[0]);
        return reply[0];
    }
}
