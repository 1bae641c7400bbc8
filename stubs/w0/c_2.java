// Stands in for the playback engine's audio attributes.
package w0;

public final class c_2 {
    public final int contentType;
    public final int flags;
    public final int usage;

    public c_2(final int contentType, final int flags, final int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
