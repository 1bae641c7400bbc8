// Stands in for the media player's component listener: audio focus changes and noisy output reach its player.
package app.player;

public class AudioManagerListener {
    public final ExoPlayerImpl player;

    public AudioManagerListener(ExoPlayerImpl player) {
        this.player = player;
    }

    public void onAudioBecomingNoisy() {
        this.player.setAudioState(-1, 3, false);
    }
}
