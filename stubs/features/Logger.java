// Stand-in for the app events SDK's logger class.
package features;

public final class Logger {
	public static final logging.LoggerCompanion Companion = new logging.LoggerCompanion();

	private Logger() {
	}
}
