// Stand-in for the download plug-in's logger: writes to Android's log.
package logging;

import android.util.Log;

public final class Logger2 {
	private Logger2() {
	}

	public static void error(final String tag, final String message, final Throwable error) {
		Log.e(tag, message, error);
	}
}
