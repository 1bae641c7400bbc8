package app.measurement;

import android.util.Log;

/**
 * Measurement log, one channel a priority.
 */
public final class AppLogger extends InitializableComponent {
    private static final String TAG = "Measurement";

    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel error = new Channel(Log.ERROR);

    public AppLogger(final MeasurementBase base) {
        super(base);
    }

    @Override
    public boolean canInitialize() {
        return false;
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
    }
}
