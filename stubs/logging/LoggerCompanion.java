// Stand-in for the app events SDK's logger: writes the formatted message to Android's log.
package logging;

import android.util.Log;

public final class LoggerCompanion {
	public static void log(final sdk.LoggingBehavior behavior, final String tag, final String format, final Object... args) {
		Log.d(tag, String.format(format, args));
	}
}
