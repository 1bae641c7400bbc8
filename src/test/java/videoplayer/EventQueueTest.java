/*
 * Checks how EventQueue and EventSinkHandler pass events to a Flutter event channel. Events sent
 * before any listener are held, then go out in order once "listen" arrives. An ErrorEvent becomes
 * an error envelope and the first EndOfStreamEvent a null message, after which nothing more is
 * sent. The second test uses the handler with kind 1 around another plug-in's host object instead
 * of a queue.
 */
package videoplayer;

import static org.junit.Assert.*;

import app.plugin.bridge.BufferedEventSink;
import app.plugin.bridge.EndOfStreamEvent;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Arrays;
import java.util.List;

import messaging.Messenger;

import org.junit.Test;

public class EventQueueTest {
    private final Messenger messenger = new Messenger();
    private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    /**
     * Feeds the method name to the "events" handler as an incoming message and ignores the reply.
     */
    private void call(final String method) {
        messenger.receive("events", new StandardMessageCodec().encodeMessage(method), reply -> { });
    }

    @Test
    public void queuedEventsGoOutInOrderOnceASinkListens() {
        EventQueue queue = new EventQueue();
        new EventChannel(messenger, "events", codec).setStreamHandler(new EventSinkHandler(queue, 0));
        ErrorEvent error = new ErrorEvent();
        error.code = "c";
        error.message = "m";
        error.details = "d";
        queue.send("a");
        queue.send(error);
        // No sink has listened yet, so both events are still held and nothing has reached the
        // messenger.
        assertNull(messenger.sent.get("events"));

        call("listen");
        // Keeps the first sink; the second listen replaces it, and the expected list below holds
        // nothing sent through this old sink.
        BufferedEventSink replaced = queue.sink;
        call("listen");
        replaced.sendSuccess("from a replaced sink");
        // Only the first end-of-stream goes out, as the trailing null; the second one and the
        // later string are not sent.
        queue.send(new EndOfStreamEvent());
        queue.send(new EndOfStreamEvent());
        queue.send("dropped after the end");
        assertEquals(Arrays.asList(codec.encodeSuccess("a"), codec.encodeError("c", "m", "d"), null),
                messenger.sent.get("events"));
        // Once cancelled the queue has no sink, so new events collect in pending again.
        call("cancel");
        queue.send("b");
        assertEquals(List.of("b"), queue.pending);
    }

    @Test
    public void bufferedHostKindFlushesIntoTheAttachedSinkAndDetachesIt() {
        BufferedEventSink sink = new BufferedEventSink();
        I8.e_2 host = new I8.e_2();
        host.d.sendSuccess("kept");
        // onListen moves what was sent to the host's own sink into the given one, and onCancel
        // clears that host sink's state.
        new EventSinkHandler(host, 1).onListen(sink);
        assertEquals(List.of("kept"), sink.target);
        new EventSinkHandler(host, 1).onCancel();
        assertNull(host.d.state);
    }
}
