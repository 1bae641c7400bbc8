// Stand-in for the consent SDK's instance factory: provides the instance it was given.
package factories;

import suppliers.ComponentSupplier;

public final class InstanceFactory implements ComponentSupplier {
    private final Object instance;

    public InstanceFactory(final Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
