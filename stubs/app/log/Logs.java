// Stand-in for the media library's outlined logging: a warning of a message and a value.
package app.log;

import android.util.Log;

public final class Logs {
    public static void warn(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
