// Stand-in for the document store's garbage collection scheduler.
package app.scheduling;

/**
 * Holds its parts only; unlike the real scheduler, nothing here schedules collection.
 */
public final class GarbageCollectionScheduler {
    public final Object collector;
    public final Object localStore;
    public final Object asyncQueue;
    public boolean started;
    public Object gcTask;

    public GarbageCollectionScheduler(Object collector, Object localStore, Object asyncQueue) {
        this.collector = collector;
        this.localStore = localStore;
        this.asyncQueue = asyncQueue;
    }
}
