// Stand-in for the media library's listener event: invoked once on each listener.
package app.events;

public interface PlayerEvent {
    void invoke(Object listener);
}
