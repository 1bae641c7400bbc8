/*
 * Tests the lifecycle of an InitializableComponent against its MeasurementRuntime, and
 * StreamUtils.readStreamBytes against connection stubs. Building a component adds one to
 * componentCount; initialize adds one to initializedCount once, and only when canInitialize is
 * false. readStreamBytes must return the whole body and close the stream, whether the read
 * succeeds or fails.
 */
package app.measurement;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class InitializableComponentTest {
    @Test
    public void initializeCountsOnceAndOnlyWithoutOwnInitialization() {
        MeasurementRuntime runtime = new MeasurementRuntime(RuntimeEnvironment.getApplication(), new Clock() {});
        int components = runtime.componentCount;
        int initialized = runtime.initializedCount.get();
        StreamUtils utils = new StreamUtils(runtime);
        // Construction alone adds to componentCount, but not to initializedCount.
        assertEquals(components + 1, runtime.componentCount);
        assertEquals("Not initialized", assertThrows(IllegalStateException.class, utils::checkInitialized).getMessage());
        utils.initialize();
        assertEquals(initialized + 1, runtime.initializedCount.get());
        assertEquals("Can't initialize twice", assertThrows(IllegalStateException.class, utils::initialize).getMessage());

        // When canInitialize returns true, initialize neither marks the component initialized nor
        // adds to the count.
        InitializableComponent selfInitializing = new InitializableComponent(runtime) {
            @Override
            public boolean canInitialize() {
                return true;
            }
        };
        selfInitializing.initialize();
        assertFalse(selfInitializing.initialized);
        assertEquals(initialized + 1, runtime.initializedCount.get());
    }

    @Test
    public void readStreamBytesReadsTheWholeBodyAndCloses() throws Exception {
        byte[] body = new byte[2500];
        // The last of the 2500 bytes is made nonzero, so a body cut short would fail the array
        // comparison.
        body[2499] = 7;
        Body ok = new Body(body);
        assertArrayEquals(body, StreamUtils.readStreamBytes(connection(ok)));
        assertTrue(ok.closed);
        Body broken = new Body(new byte[0]);
        // An empty body makes read throw; the stream must still be closed.
        assertThrows(IOException.class, () -> StreamUtils.readStreamBytes(connection(broken)));
        assertTrue(broken.closed);
    }

    /**
     * Stub connection that serves the given stream, with connect and disconnect as no-ops so that
     * no network is used.
     */
    private static HttpURLConnection connection(final InputStream body) throws IOException {
        return new HttpURLConnection(new URL("http://localhost/")) {
            @Override
            public InputStream getInputStream() {
                return body;
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }

    /**
     * Test stream that records close and fails read(byte[]) when its backing array is empty.
     */
    private static final class Body extends ByteArrayInputStream {
        private boolean closed;

        Body(final byte[] bytes) {
            super(bytes);
        }

        @Override
        public int read(final byte[] buffer) throws IOException {
            // buf is the backing array inherited from ByteArrayInputStream; the failing case
            // throws only because readStreamBytes calls this overload.
            if (buf.length == 0) {
                throw new IOException("connection reset");
            }
            return super.read(buffer);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
