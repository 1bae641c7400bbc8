// Stand-in for the consent SDK's delegate factory: provides what its delegate, bound later, provides.
package delegates;

import suppliers.ComponentSupplier;

public final class DelegateFactory implements ComponentSupplier {
    public ComponentSupplier delegate;

    public DelegateFactory(final int kind, final boolean flag) {
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
