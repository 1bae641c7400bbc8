// Stand-in for the media player's logger: writes to Android's log.
package mediautil;

import android.util.Log;

public final class Logger2 {
	private Logger2() {
	}

	public static void warn(final String tag, final String message) {
		Log.w(tag, message);
	}
}
