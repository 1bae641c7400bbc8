package app.measurement;

import android.os.SystemClock;

import timing.ElapsedTimer;

/**
 * Manages the events of the app's sessions: the engagement timer, whose poster marks the end of a
 * timed span, and the session tracker. It also tracks the app's lifecycle: whether it is in the
 * background.
 */
public final class EventManager extends InitializableAnalyticsComponent {
    public final ElapsedTimer timer;
    public final SessionTracker sessionTracker = new SessionTracker();
    public boolean isInBackground;

    public EventManager(final MeasurementRuntime runtime) {
        super(runtime);
        timer = new ElapsedTimer(this, new DelayedPoster(runtime) {
            @Override
            public void runTask() {
                // Records the elapsed realtime when the poster runs, as the end of the span.
                EventManager.this.timer.lastTime = SystemClock.elapsedRealtime();
            }
        });
        // Set here, not at the field, because the task needs the runtime passed to the
        // constructor.
        sessionTracker.timeoutTask = new TimeoutTask(runtime, sessionTracker);
    }
}
