// Stand-in for the media session library's playback controller.
package app.playback;

public final class PlaybackController {
    public boolean timedOut;
}
