package app.measurement;

import activity.ActivityCallbacks;

/**
 * The app going to the background: the callbacks that saw it, and when, as wall-clock and elapsed
 * time.
 */
public final class BackgroundEvent {
    public final ActivityCallbacks holder;
    public final long timestamp;
    public final long elapsedTime;

    /**
     * Fields are final and set only here; both times come from the caller as given.
     */
    public BackgroundEvent(final ActivityCallbacks holder, final long timestamp, final long elapsedTime) {
        this.holder = holder;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
    }
}
