// Stand-in for the app events SDK's settings manager: the listeners waiting for settings.
package features;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerRegistry {
	public static final Queue<Object> listeners = new ConcurrentLinkedQueue<>();

	private ListenerRegistry() {
	}

	public static void refresh() {
	}
}
