// Stand-in for the measurement SDK's engagement timer: its owner, the poster that ends a timed span, and its start and last elapsed times.
package timing;

public final class ElapsedTimer {
    public final Object owner;
    public final Object pendingTask;
    public long startTime;
    public long lastTime;

    public ElapsedTimer(final Object owner, final Object pendingTask) {
        this.owner = owner;
        this.pendingTask = pendingTask;
    }
}
