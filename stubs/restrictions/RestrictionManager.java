// Stand-in for the app events SDK's restriction manager: keeps the restricted events and parameters given.
package restrictions;

import java.util.HashMap;
import java.util.HashSet;

public final class RestrictionManager {
	public static final RestrictionManager INSTANCE = new RestrictionManager();
	public static HashSet<String> restrictedEvents;
	public static HashMap<String, String> restrictedParams;
	public static boolean enabled;

	public void refresh() {
	}
}
