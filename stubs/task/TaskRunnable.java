// Stand-in for the measurement SDK's shared runnable; kind 13 fires a DelayedPoster's task.
package task;

import app.measurement.DelayedPoster;

public final class TaskRunnable implements Runnable {
    private final DelayedPoster poster;

    public TaskRunnable(final int kind, final DelayedPoster poster, final Object context, final boolean flag) {
        this.poster = poster;
    }

    @Override
    public void run() {
        poster.lastScheduled = 0L;
        poster.runTask();
    }
}
