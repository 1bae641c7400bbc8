// Stand-in for the app events SDK's crash shield: a class that threw is marked as crashing.
package crashshield;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShield {
	private static final Set<Class<?>> crashing = ConcurrentHashMap.newKeySet();

	private CrashShield() {
	}

	public static boolean isCrashing(final Class<?> owner) {
		return crashing.contains(owner);
	}

	public static void handle(final Class<?> owner, final Throwable thrown) {
		crashing.add(owner);
	}
}
