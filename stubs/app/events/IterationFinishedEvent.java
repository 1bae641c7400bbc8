// Stand-in for the media library's iteration-finished callback of a listener set.
package app.events;

public interface IterationFinishedEvent {
    void invoke(Object listener, EventFlags flags);
}
