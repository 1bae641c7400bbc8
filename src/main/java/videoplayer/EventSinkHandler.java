/*
 * Links a Flutter event channel's listen and cancel calls to one owner object, chosen by kind when
 * the handler is built. For kind 0 the owner is an EventQueue; on listen it takes the sink and
 * flushes at once, so events queued while nobody listened go out in order. Kinds 2 and up only set
 * or null a sink field on their owner and flush nothing.
 */
package videoplayer;

import app.plugin.bridge.BufferedEventSink;

import io.flutter.plugin.common.EventChannel$StreamHandler;

/**
 * kind selects the owner type. onListen attaches the incoming sink and onCancel detaches it.
 */
public final class EventSinkHandler implements EventChannel$StreamHandler {
    public final int kind;
    public final Object owner;

    public EventSinkHandler(Object requestHost, int kind) {
        this.kind = kind;
        this.owner = requestHost;
    }

    @Override
    public final void onListen(BufferedEventSink bufferedEventSink) {
        switch (kind) {
            case 0: {
                EventQueue eventQueue = (EventQueue) owner;
                eventQueue.sink = bufferedEventSink;
                eventQueue.flush();
                break;
            }
            case 1: {
                // Kind 1 keeps the owner's own BufferedEventSink and points its state field at the
                // incoming sink, then flushes that owner-held sink.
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
    public final void onCancel() {
        switch (kind) {
            case 0: {
                EventQueue eventQueue = (EventQueue) owner;
                eventQueue.sink = null;
                // With the sink null, this flush returns at once. Later events keep queueing until
                // the next onListen.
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
            // Kind 3 and any value other than 0, 1 or 2 land here.
            default:
                ((Q8.b_2) owner).a = null;
                break;
        }
    }
}
