// Stand-in for the consent SDK's executor provider: provides the executor it was given.
package threading;

import java.util.concurrent.Executor;

import suppliers.ComponentSupplier;

public final class ExecutorFactory implements ComponentSupplier {
    private final Executor executor;

    public ExecutorFactory(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public Object get() {
        return executor;
    }
}
