// Stands in for a window of the older playback engine's timeline: dynamic (U), live (V) and seekable (a()).
package N3;

public final class r0_2 {
    public boolean U;
    public boolean V;
    public boolean seekable;

    public boolean a() {
        return seekable;
    }
}
