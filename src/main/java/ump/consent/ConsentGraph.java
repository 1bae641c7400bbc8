package ump.consent;

import suppliers.ComponentSupplier;

/**
 * The providers a consent part is built from. The component's graph has no form; a form's web view
 * holds one as its bridge, whose form provider leads back to the form.
 */
public final class ConsentGraph {
    public final ComponentSupplier applicationFactory;
    public final ComponentSupplier handlerProvider;
    public final ComponentSupplier executorProvider;
    public final ComponentSupplier webViewClientProvider;
    public final ComponentSupplier consentInfoProvider;
    /**
     * In a web view's bridge this leads back to the form; FormWebViewClient casts what it gives to
     * ConsentFormImpl.
     */
    public final ComponentSupplier formProvider;

    /**
     * Providers are kept as given; none is called while the graph is built.
     */
    public ConsentGraph(final ComponentSupplier applicationFactory, final ComponentSupplier handlerProvider,
            final ComponentSupplier executorProvider, final ComponentSupplier webViewClientProvider,
            final ComponentSupplier consentInfoProvider, final ComponentSupplier formProvider) {
        this.applicationFactory = applicationFactory;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.consentInfoProvider = consentInfoProvider;
        this.formProvider = formProvider;
    }
}
