// Stand-in for the app events SDK's core: its flags, executor and application id.
package sdk;

import java.util.concurrent.Executor;

public final class SdkCore {
	public static final SdkCore INSTANCE = new SdkCore();
	public static boolean primaryFlag;
	public static boolean secondaryFlag;
	public static boolean tertiaryFlag;
	public static Executor executor;
	public static String applicationId;

	private SdkCore() {
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static String getApplicationId() {
		return applicationId;
	}
}
