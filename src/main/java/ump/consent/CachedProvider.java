/*
 * Memoizes a supplier: the first get builds the value through the factory, and the method lock
 * keeps concurrent callers to one build.
 */
package ump.consent;

import suppliers.ComponentSupplier;

/**
 * Provides what its factory builds, built once, on the first get.
 */
public final class CachedProvider implements ComponentSupplier {
    private final ComponentSupplier factory;
    private Object instance;

    private CachedProvider(final ComponentSupplier factory) {
        this.factory = factory;
    }

    public static CachedProvider of(final ComponentSupplier factory) {
        // A provider that already caches is returned as is.
        return factory instanceof CachedProvider ? (CachedProvider) factory : new CachedProvider(factory);
    }

    @Override
    public synchronized Object get() {
        // A null result isn't kept, so the factory runs again on the next get.
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
