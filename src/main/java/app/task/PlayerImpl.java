package app.task;

// The player's side of audio focus: the player command (1 play, 0 wait, -1 do not play) and the reason
// (1 request, 2 focus loss, 3 noisy output) it was last given, for its audio session.
public class PlayerImpl {
    public final int audioSessionId;
    /**
     * Both are 0 until setAudioFocusState is first called.
     */
    public int playerCommand;
    public int changeReason;

    public PlayerImpl(final int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    /**
     * The audioSessionId argument is not stored; the id fixed at construction stays.
     */
    public void setAudioFocusState(final int playerCommand, final int changeReason, final int audioSessionId) {
        this.playerCommand = playerCommand;
        this.changeReason = changeReason;
    }
}
