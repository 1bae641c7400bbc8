// Stand-in for the app events SDK's blocklist manager.
package blocklist;

public final class BlocklistManager {
	public static final BlocklistManager INSTANCE = new BlocklistManager();
	public static boolean enabled;

	public void initialize() {
	}
}
