// Stand-in for the work library's scheduler: its executor and the work waiting for it.
package app.work;

import java.util.ArrayDeque;

public final class WorkScheduler {
    public final Object executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public WorkScheduler(Object executor) {
        this.executor = executor;
    }
}
