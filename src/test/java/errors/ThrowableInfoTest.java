/*
 * Checks that ThrowableInfo copies a throwable's message, class name, stack frames, cause and
 * suppressed exceptions into plain fields. It also checks that the set of throwables already
 * visited stops the loop between top and its cause.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashSet;

public class ThrowableInfoTest {
	@Test
	public void mirrorsTheTreeAndEndsACycle() {
		final IllegalStateException top = new IllegalStateException("top");
		final RuntimeException cause = new RuntimeException("cause");
		final Exception other = new Exception("other");
		top.initCause(cause);
		cause.initCause(top);
		top.addSuppressed(cause);
		top.addSuppressed(other);

		final ThrowableInfo info = new ThrowableInfo(top, new HashSet<>());

		assertEquals("top", info.message);
		assertEquals("java.lang.IllegalStateException", info.className);
		assertEquals("cause", info.cause.message);
		// The cause's own cause is top, which has already been visited, so the chain ends with
		// null instead of recursing.
		assertNull(info.cause.cause);
		assertEquals(1, info.suppressed.length);
		// cause shows up both as the cause and as a suppressed exception, but it has already been
		// seen, so only "other" is kept.
		assertEquals("other", info.suppressed[0].message);
		assertEquals(top.getStackTrace().length, info.stackTrace.length);
		assertEquals(top.getStackTrace()[0].getMethodName(), info.stackTrace[0].methodName);
	}
}
