// Stand-in for the document store's async queue: runs its tasks and delayed tasks on one handler.
package app.async;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class AsyncQueue {
    public final Handler handler;
    public final Executor executor;

    public AsyncQueue(Handler handler) {
        this.handler = handler;
        this.executor = handler::post;
    }

    public Runnable enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        this.handler.postDelayed(task, timerId, delayMs);
        return task;
    }
}
