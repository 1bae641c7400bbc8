package app.measurement;

/**
 * The app's current session: its start time, zero when no session is open, the elapsed time the app
 * last went to the background at, and the task that ends the session once it times out.
 */
public final class SessionTracker {
    public long sessionStart;
    public long backgroundTime;
    public TimeoutTask timeoutTask;

    /**
     * Only the start is cleared; backgroundTime and timeoutTask keep their values.
     */
    public void reset() {
        sessionStart = 0L;
    }

    /**
     * Ends the open session as the app goes to the background; the two flags are the caller's and do
     * not change how it ends.
     */
    public void onBackground(final long elapsedTime, final boolean flag, final boolean flag2) {
        // backgroundTime is recorded before the session is cleared.
        backgroundTime = elapsedTime;
        reset();
    }
}
