// Stand-in for an obfuscated many-role action: drains a work scheduler, keeps a removal reply, runs an index backfill.
package app.work;

import app.local.IndexBackfiller;
import app.webview.RemovalCallback;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class WorkAction implements Runnable, Consumer<Object>, Supplier<Object> {
    public final Object target;

    public WorkAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        Runnable work;
        while ((work = ((WorkScheduler) this.target).queue.poll()) != null) {
            work.run();
        }
    }

    @Override
    public void accept(Object reply) {
        ((RemovalCallback) this.target).reply = reply;
    }

    @Override
    public Object get() {
        return ((IndexBackfiller) this.target).backfill();
    }
}
