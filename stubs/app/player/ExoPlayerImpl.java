// Stand-in for the media player: keeps whether it plays when ready, and the player command and change reason last given.
package app.player;

public final class ExoPlayerImpl {
    public boolean playWhenReady;
    public int playerCommand;
    public int changeReason;

    public boolean getPlayWhenReady() {
        return this.playWhenReady;
    }

    public void setAudioState(int playerCommand, int changeReason, boolean playWhenReady) {
        this.playerCommand = playerCommand;
        this.changeReason = changeReason;
        this.playWhenReady = playWhenReady;
    }
}
