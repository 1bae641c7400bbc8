// Stand-in for the app events SDK's thread helper: runs work on the SDK's executor.
package features;

public final class ThreadUtil {
	private ThreadUtil() {
	}

	public static void runInBackground(final Runnable runnable) {
		sdk.SdkCore.getExecutor().execute(runnable);
	}
}
