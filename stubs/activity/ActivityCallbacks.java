// Stand-in for the measurement SDK's activity lifecycle callbacks: keeps the lifecycle tracker they report to.
package activity;

public final class ActivityCallbacks {
    public final Object tracker;

    public ActivityCallbacks(final Object tracker) {
        this.tracker = tracker;
    }
}
