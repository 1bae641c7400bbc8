/*
 * Holds events in pending until a sink is attached, then sends them in arrival order. An
 * EndOfStreamEvent ends the stream, an ErrorEvent goes out as an error with its three fields, and
 * anything else goes out as success. send queues and then flushes, so once a sink is set each
 * event passes straight through.
 */
package videoplayer;

import app.plugin.bridge.BufferedEventSink;
import app.plugin.bridge.EndOfStreamEvent;

import java.util.ArrayList;

public final class EventQueue implements events.EventSender {
    public final ArrayList pending = new ArrayList<>();
    public BufferedEventSink sink;
    public final boolean dropEvents;

    public EventQueue() {
        this.dropEvents = false;
    }

    public final void flush() {
        if (sink == null) {
            return;
        }
        for (Object event : pending) {
            if (event instanceof EndOfStreamEvent) {
                sink.endOfStream();
            } else if (event instanceof ErrorEvent) {
                ErrorEvent errorEvent = (ErrorEvent) event;
                sink.sendError(errorEvent.code, errorEvent.message, errorEvent.details);
            } else {
                sink.sendSuccess(event);
            }
        }
        pending.clear();
    }

    public final void send(Object obj) {
        if (!dropEvents) {
            pending.add(obj);
        }
        flush();
    }
}
