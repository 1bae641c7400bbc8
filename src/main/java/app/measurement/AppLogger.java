/*
 * Writes measurement log lines through android.util.Log under one tag, with one channel for each
 * priority from verbose to error. Callers pick a channel field and call log, logValue or logValues
 * on it; canInitialize reports false.
 */
package app.measurement;

import android.util.Log;

/**
 * Measurement log, one channel a priority.
 */
public final class AppLogger extends InitializableComponent {
    private static final String TAG = "Measurement";

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public AppLogger(final MeasurementBase base) {
        super(base);
    }

    @Override
    public boolean canInitialize() {
        return false;
    }

    /**
     * Returns the id unchanged.
     */
    public static Object formatAppId(final String appId) {
        return appId;
    }

    /**
     * Writes messages at one priority; a value follows its message after a colon.
     */
    public static final class Channel {
        private final int priority;

        Channel(final int priority) {
            this.priority = priority;
        }

        public void log(final String message) {
            Log.println(priority, TAG, message);
        }

        public void logValue(final Object value, final String message) {
            Log.println(priority, TAG, message + ": " + value);
        }

        /**
         * For example, logValues(uri, error, "Trigger not registered. uri, error") prints that
         * message, then a colon, the uri, a comma and the error.
         */
        public void logValues(final Object first, final Object second, final String message) {
            Log.println(priority, TAG, message + ": " + first + ", " + second);
        }
    }
}
