package videoplayer;

import app.plugin.bridge.BufferedEventSink;

/**
 * kind selects the owner type. e attaches the incoming sink and g detaches it.
 */
public final class EventSinkHandler implements m9.h_2 {
    public final int kind;
    public final Object owner;

    public EventSinkHandler(Object requestHost, int kind) {
        this.kind = kind;
        this.owner = requestHost;
    }

    @Override
    public final void e(BufferedEventSink bufferedEventSink) {
        switch (kind) {
            case 0: {
                EventQueue eventQueue = (EventQueue) owner;
                eventQueue.sink = bufferedEventSink;
                // Attaching flushes any events queued while no sink was present.
                eventQueue.flush();
                break;
            }
            case 1: {
                BufferedEventSink eventSink = ((I8.e_2) owner).d;
                eventSink.state = bufferedEventSink;
                eventSink.flush();
                break;
            }
            case 2:
                ((M8.b_2) owner).U = bufferedEventSink;
                break;
            default:
                ((Q8.b_2) owner).a = bufferedEventSink;
                break;
        }
    }

    @Override
    public final void g() {
        switch (kind) {
            case 0: {
                EventQueue eventQueue = (EventQueue) owner;
                eventQueue.sink = null;
                // With the sink null, this flush returns at once. Later events keep queueing until
                // the next e.
                eventQueue.flush();
                break;
            }
            case 1: {
                BufferedEventSink eventSink = ((I8.e_2) owner).d;
                eventSink.state = null;
                eventSink.flush();
                break;
            }
            case 2:
                ((M8.b_2) owner).U = null;
                break;
            default:
                ((Q8.b_2) owner).a = null;
                break;
        }
    }
}
