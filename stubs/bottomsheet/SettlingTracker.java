// Stand-in for the material library's bottom sheet settling tracker: its behaviour, target state and posted flag.
package bottomsheet;

public final class SettlingTracker {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SettlingTracker(final Object behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(final int state) {
        targetState = state;
        posted = true;
    }
}
