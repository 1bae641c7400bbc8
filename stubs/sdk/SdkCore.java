// Stand-in for the app events SDK's core: its flags, executor, application id and context.
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SdkCore {
	public static final SdkCore INSTANCE = new SdkCore();
	public static boolean primaryFlag;
	public static boolean secondaryFlag;
	public static boolean tertiaryFlag;
	public static Executor executor;
	public static String applicationId;
	public static Context context;

	private SdkCore() {
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static Context getContext() {
		return context;
	}

	public static String getApplicationId() {
		return applicationId;
	}
}
