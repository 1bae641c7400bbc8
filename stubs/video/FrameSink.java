// Stand-in for the video library's frame sink: the flag a new frame raises.
package video;

import java.util.concurrent.atomic.AtomicBoolean;

public class FrameSink {
	public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
