// Stand-in for the app events SDK's cloudbridge settings callback.
package cloudbridge;

public final class SettingsCallback {
	public SettingsCallback(final int kind) {
	}
}
