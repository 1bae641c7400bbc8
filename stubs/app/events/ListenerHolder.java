// Stand-in for the media library's listener holder: the listener, its pending flags and release state.
package app.events;

public final class ListenerHolder {
    public final Object listener;
    public final EventFlags.Builder flagsBuilder = new EventFlags.Builder();
    public boolean needsIterationFinished;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
