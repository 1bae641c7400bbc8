// Stand-in for the app events SDK's settings: whether automatic reporting is on.
package sdk;

public final class SdkSettings {
	public static boolean enabled;

	private SdkSettings() {
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
