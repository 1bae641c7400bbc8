/*
 * Checks that BufferedEventSink queues success, error and end-of-stream events in its target list
 * until a downstream sink is set; flush then replays them in order and empties the queue. Null
 * success values and null error messages are rejected with NullPointerException.
 */
package app.plugin.bridge;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class BufferedEventSinkTest {
    @Test
    public void bufferingModeFlushesInOrderOnceADownstreamIsSet() {
        BufferedEventSink buffer = new BufferedEventSink();
        BufferedEventSink downstream = new BufferedEventSink();
        buffer.sendSuccess("a");
        buffer.sendError("c", "m", "d");
        buffer.endOfStream();
        assertEquals(3, ((List) buffer.target).size());

        // Assigning state supplies the downstream, and flush must be called to deliver what was
        // queued before that.
        buffer.state = downstream;
        buffer.flush();
        List received = (List) downstream.target;
        assertEquals("a", received.get(0));
        assertEquals("m", ((ErrorEnvelope) received.get(1)).message);
        assertTrue(received.get(2) instanceof EndOfStreamEvent);
        assertTrue(((List) buffer.target).isEmpty());
        assertThrows(NullPointerException.class, () -> buffer.sendSuccess(null));
        assertThrows(NullPointerException.class, () -> buffer.sendError("c", null, "d"));
    }
}
