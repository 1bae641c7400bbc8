// Stand-in for the media library's audio attributes: their usage.
package app.media;

public final class AudioAttributesHolder {
    public final int usage;

    public AudioAttributesHolder(int usage) {
        this.usage = usage;
    }
}
