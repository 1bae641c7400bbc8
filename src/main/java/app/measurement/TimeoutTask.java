package app.measurement;

/**
 * Ends the session when it fires, once the session has timed out.
 */
public final class TimeoutTask extends DelayedPoster {
    private final SessionTracker tracker;

    public TimeoutTask(final AppContextProvider context, final SessionTracker tracker) {
        super(context);
        this.tracker = tracker;
    }

    @Override
    public void runTask() {
        // This clears only the session start, the same as SessionTracker.reset.
        tracker.reset();
    }
}
