/*
 * Tests CachedFlag resolution. Without an environment, resolve returns the given override or the
 * default. On the main thread it returns the cached value or the default without loading. On any
 * other thread it reloads every flag in the shared Flags.all list.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class CachedFlagTest {
    private final CachedFlag flag = new CachedFlag("flag", "default", () -> "loaded");
    private final CachedFlag failing = new CachedFlag("failing", "fallback", () -> { throw new IllegalStateException(); });
    private final CachedFlag denied = new CachedFlag("denied", "fallback", () -> { throw new SecurityException(); });

    @Test
    public void resolveRefreshesOffTheMainThreadOnly() throws Exception {
        FlagEnvironment.current = null;
        assertEquals("given", flag.resolve("given"));
        assertEquals("default", flag.resolve(null));
        // After a runtime is built, resolve on the main thread gives the cached value if there is
        // one, else the default, and runs no loader.
        new MeasurementRuntime(RuntimeEnvironment.getApplication(), new Clock() {});
        Flags.all.add(failing);
        Flags.all.add(flag);
        failing.cachedValue = "stale";
        assertEquals("default", flag.resolve(null));
        assertEquals("stale", failing.resolve(null));

        // Off the main thread the failing loader's exception yields its fallback and clears its
        // cache, while the other registered flag is loaded as well.
        assertEquals("fallback", offMainThread(failing));
        assertNull(failing.cachedValue);
        assertEquals("loaded", flag.cachedValue);
        assertEquals("loaded", flag.resolve(null));

        // With the SecurityException flag first in the list, the flag after it stays unloaded, so
        // that exception ends the refresh for the rest.
        Flags.all.add(0, denied);
        flag.cachedValue = null;
        assertEquals("fallback", offMainThread(denied));
        assertNull(flag.cachedValue);
        // Flags.all is static, so it is cleared to keep these flags out of other tests.
        Flags.all.clear();
    }

    private static Object offMainThread(final CachedFlag flag) throws InterruptedException {
        final Object[] result = new Object[1];
        Thread thread = new Thread(() -> result[0] = flag.resolve(null));
        thread.start();
        // join makes the thread's write to result visible before it is read.
        thread.join();
        return result[0];
    }
}
