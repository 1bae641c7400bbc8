// Stand-in for the document store's target data: the target it was registered under.
package app.local;

public final class TargetState {
    public final Object targetId;

    public TargetState(Object targetId) {
        this.targetId = targetId;
    }
}
