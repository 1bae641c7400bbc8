/*
 * Checks TimeoutConfig defaults and retry rule: a null first argument gives a 50000 connect
 * timeout, the one-argument form gives read timeout 50000 for 0 and 0 for 3, and canRetry depends
 * on the arguments.
 */
package app.plugin.bridge;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeoutConfigTest {
    @Test
    public void defaultsAndRetryRule() {
        TimeoutConfig config = new TimeoutConfig(null, 7, null, null);
        assertEquals(50000, config.connectTimeout);
        assertTrue(config.canRetry(1));
        assertFalse(config.canRetry(2));
        assertEquals(50000, new TimeoutConfig(0).readTimeout);
        assertEquals(0, new TimeoutConfig(3).readTimeout);
        TimeoutConfig backoffs = new TimeoutConfig(1, 1, 9, 7, 1);
        assertFalse(backoffs.canRetry(1));
        assertTrue(backoffs.canRetry(2));
    }
}
