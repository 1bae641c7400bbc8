package app.measurement;

/**
 * The app's current session: its start time, zero when no session is open.
 */
public final class SessionTracker {
    public long sessionStart;

    public void reset() {
        sessionStart = 0L;
    }
}
