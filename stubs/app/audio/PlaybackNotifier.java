// Stand-in for the audio library's playback notifier: the player, session and handler of its periodic update.
package app.audio;

import android.os.Handler;
import android.support.v4.media.session.s_2;

import app.dispatch.TaskRunner;
import app.player.PlayerImpl;

public final class PlaybackNotifier {
    public final PlayerImpl player;
    public final s_2 session;
    public Handler handler;
    public final TaskRunner updateTask = new TaskRunner(this, 4);

    public PlaybackNotifier(PlayerImpl player, s_2 session, Handler handler) {
        this.player = player;
        this.session = session;
        this.handler = handler;
    }
}
