// Stands in for the video player plug-in's per-player state: the context and the video source.
package binding;

public final class FlutterState {
    public final Object context;
    public final Object videoSource;

    public FlutterState(final Object context, final Object videoSource) {
        this.context = context;
        this.videoSource = videoSource;
    }
}
