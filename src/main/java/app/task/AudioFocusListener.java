package app.task;

// The player's listener for audio focus and noisy output: both reach its player.
public class AudioFocusListener {
    public final PlayerImpl player;

    public AudioFocusListener(final PlayerImpl player) {
        this.player = player;
    }

    // Output becoming noisy stops playback, as a lost focus does (command -1), for reason 3.
    public void onAudioBecomingNoisy() {
        // The player's current audio session id goes along with the command.
        player.setAudioFocusState(-1, 3, player.getAudioSessionId());
    }
}
