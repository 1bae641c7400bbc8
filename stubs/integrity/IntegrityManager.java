// Stand-in for the app events SDK's integrity manager.
package integrity;

public final class IntegrityManager {
	public static final IntegrityManager INSTANCE = new IntegrityManager();
}
