/*
 * Schedules one subclass-defined task on a main-looper handler that all instances share, and keeps
 * only the latest request. schedule cancels any pending post, records the time and posts the
 * runnable after the delay; cancel clears both the time and the pending post.
 */
package app.measurement;

import android.os.Handler;

import common.Preconditions;
import looper.LooperHandler;
import task.TaskRunnable;

public abstract class DelayedPoster {
    public final AppContextProvider context;
    public final TaskRunnable runnable;
    /**
     * Holds the wall-clock time of the last schedule attempt, or 0 before the first schedule and
     * after cancel.
     */
    public volatile long lastScheduled;
    public static volatile LooperHandler mainHandler;

    public DelayedPoster(AppContextProvider context) {
        Preconditions.checkNotNull(context);
        this.context = context;
        this.runnable = new TaskRunnable(13, this, context, false);
    }

    public final void cancel() {
        this.lastScheduled = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delay) {
        cancel();
        // A negative delay only cancels; 0 or more records the time and posts.
        if (delay >= 0L) {
            context.getClock().getClass();
            lastScheduled = System.currentTimeMillis();
            // A false return is logged with the delay, and lastScheduled keeps the time already
            // set.
            if (!getHandler().postDelayed(runnable, delay)) {
                context.getLogger().error.logValue(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public abstract void runTask();

    public final Handler getHandler() {
        LooperHandler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked creation under the class lock, together with the volatile field, builds
        // the shared handler once even when several threads call this at the same time.
        synchronized (DelayedPoster.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(this.context.getContext().getMainLooper(), 5);
            }
            handler = mainHandler;
        }
        return handler;
    }
}
