// Stand-in for the document store's bound actions: a transaction commit when its task succeeded, a garbage collection pass.
package app.callbacks;

import app.core.Transaction;
import app.local.GarbageCollector;
import app.local.LocalStore;
import app.tasks.TaskResult;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class BoundAction implements Consumer<Object>, Supplier<Object> {
    public final Object target;
    public final Object extra;

    public BoundAction(Object target, int kind, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object result) {
        if (((TaskResult) result).isSuccessful()) {
            ((Transaction) this.extra).commit();
        }
    }

    @Override
    public Object get() {
        return ((GarbageCollector) this.target).collect((LocalStore) this.extra);
    }
}
