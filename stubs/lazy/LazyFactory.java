// Stand-in for the consent SDK's lazy provider (kind 17): builds through its factory once, on the first get.
package lazy;

import suppliers.ComponentSupplier;
import ump.consent.CachedProvider;

public final class LazyFactory implements ComponentSupplier {
    private final CachedProvider cache;

    public LazyFactory(final ComponentSupplier context, final int kind, final ComponentSupplier factory) {
        this.cache = CachedProvider.of(factory);
    }

    @Override
    public Object get() {
        return cache.get();
    }
}
