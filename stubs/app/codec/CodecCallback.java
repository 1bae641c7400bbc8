// Stand-in for the media library's asynchronous codec callback: its flush count and error state.
package app.codec;

public final class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushes;
    public Exception pendingError;
    public int completedFlushes;

    public void completeFlush() {
        this.completedFlushes++;
    }
}
