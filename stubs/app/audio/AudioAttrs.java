// Stand-in for the media player's audio attributes: their usage.
package app.audio;

public final class AudioAttrs {
    public final int usage;

    public AudioAttrs(int usage) {
        this.usage = usage;
    }
}
