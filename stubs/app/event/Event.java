// Stand-in for the media library's listener event of one kind: tells each listener its kind.
package app.event;

import app.media.MediaEvent;

public final class Event implements MediaEvent {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onEvent(this.kind);
    }

    public interface Listener {
        void onEvent(int kind);
    }
}
