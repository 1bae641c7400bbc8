// Stand-in for the document store's logger: formats the message into the platform log.
package app.log;

import android.util.Log;

public final class Logger {
    public static void log(int level, String tag, String format, Object[] args) {
        Log.println(level <= 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
