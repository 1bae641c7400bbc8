// Stands in for the video player plug-in's per-player state: the context (O) and the video source (P).
package D9;

public final class a_2 {
    public final Object O;
    public final Object P;

    public a_2(final Object context, final Object videoSource) {
        this.O = context;
        this.P = videoSource;
    }
}
