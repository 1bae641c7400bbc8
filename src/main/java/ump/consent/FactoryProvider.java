package ump.consent;

import android.content.Context;

import factories.InstanceFactory;
import suppliers.ComponentSupplier;

/**
 * Builds a consent part from the application; kind 1, the only one built here, is the context a
 * form's web view runs in.
 */
public final class FactoryProvider implements ComponentSupplier {
    private final InstanceFactory applicationFactory;

    /**
     * Kind is not stored; every instance builds a FormContext.
     */
    public FactoryProvider(final InstanceFactory applicationFactory, final int kind) {
        this.applicationFactory = applicationFactory;
    }

    @Override
    public Object get() {
        // A new FormContext on each get; wrap this in CachedProvider to share one.
        return new FormContext((Context) applicationFactory.get());
    }
}
