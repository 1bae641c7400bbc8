// Stand-in for the app events SDK's on-device processor.
package ondevice;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnDeviceProcessor {
	public static final AtomicBoolean enabled = new AtomicBoolean();

	public static void start() {
	}
}
