// Stands in for the playback engine's audio attributes.
package androidx.media3.common;

public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes(final int contentType, final int flags, final int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
