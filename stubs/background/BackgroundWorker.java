// Stand-in for the work library's background worker: runs its pending work.
package background;

public interface BackgroundWorker {
    void runPending();
}
