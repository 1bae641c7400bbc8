package gfx;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Raised by FrameAvailableRelay when the texture has a new frame to draw.
 */
public class FrameRenderer {
	/**
	 * Atomic so a setter and a reader can share it without a lock; it starts false.
	 */
	public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
