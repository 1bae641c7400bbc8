// Stands in for the media library's listener event: invoked once on each listener.
package app.media;

public interface MediaEvent {
    void invoke(Object listener);
}
