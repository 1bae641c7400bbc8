// Stand-in for the media library's base player: whether it plays.
package app.players;

public class BasePlayer {
    public boolean playing;

    public boolean isPlaying() {
        return this.playing;
    }
}
