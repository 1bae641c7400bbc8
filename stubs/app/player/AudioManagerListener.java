// Stands in for the media player's component listener: told when audio output becomes noisy.
package app.player;

public abstract class AudioManagerListener {
    public abstract void onAudioBecomingNoisy();
}
