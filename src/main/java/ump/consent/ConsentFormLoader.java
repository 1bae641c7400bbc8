/*
 * Builds a consent form from the resource in cachedForm and the graph supplied by builderProvider.
 * loadForm loads the form for the caller's listeners. preloadForm instead marks the form preloaded
 * and posts it to the main handler. Both methods do the same wiring: an empty DelegateFactory is
 * handed to the web view factory first, and only afterwards pointed at the form provider, which
 * itself depends on that web view factory. A null cachedForm stops either method before any
 * component is requested.
 */
package ump.consent;

import executors.BackgroundExecutor;

import android.util.Log;

import assembly.ComponentFactory;
import delegates.DelegateFactory;
import factories.InstanceFactory;
import lazy.LazyFactory;
import listeners.FormLoadFailureListener;
import listeners.FormLoadSuccessListener;
import suppliers.ComponentSupplier;
import tasks.DispatchTask;
import threading.ExecutorFactory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads consent forms for the user.
 */
public final class ConsentFormLoader {
    /**
     * Yields a ConsentComponentHolder on each call; its graph supplies the shared factories and
     * providers used by both build paths.
     */
    public final ComponentSupplier builderProvider;
    public final BackgroundExecutor executor;
    /**
     * While this is null, loadForm reports an error to its listener and preloadForm only logs.
     */
    public final AtomicReference cachedForm = new AtomicReference<>();
    public final AtomicReference pendingForm = new AtomicReference<>();

    public ConsentFormLoader(ComponentSupplier provider, BackgroundExecutor executor) {
        this.builderProvider = provider;
        this.executor = executor;
    }

    public final void loadForm(FormLoadSuccessListener successListener, FormLoadFailureListener failureListener) {
        // loadForm must run on the main thread; preloadForm has no such check and posts to the
        // main handler instead.
        MainThread.checkMainThread();

        ConsentFormResource resource = (ConsentFormResource) cachedForm.get();
        if (resource == null) {
            // The failure reaches the listener synchronously and builderProvider is never queried.
            failureListener.onFormLoadFailure(new ConsentError(3, "No available form can be built.").toFormError());
            return;
        }
        ConsentComponentHolder component = (ConsentComponentHolder) builderProvider.get();
        // Dereferences the holder so a null supplier result fails here with a
        // NullPointerException.
        component.getClass();
        ConsentGraph graph = component.graph;
        InstanceFactory applicationFactory = (InstanceFactory) graph.applicationFactory;
        CachedProvider contextProvider = CachedProvider.of(new FactoryProvider(applicationFactory, 1));
        InstanceFactory resourceFactory = new InstanceFactory(resource);
        // Starts without a delegate because webViewFactory needs it before formProvider, its
        // eventual target, exists.
        DelegateFactory formDelegate = new DelegateFactory(19, false);
        InstanceFactory sharedApplicationFactory = (InstanceFactory) graph.applicationFactory;
        CachedProvider handlerProvider = (CachedProvider) graph.handlerProvider;
        ExecutorFactory executorFactory = (ExecutorFactory) graph.executorProvider;
        CachedProvider webViewClientProvider = (CachedProvider) graph.webViewClientProvider;
        ComponentFactory webViewFactory = new ComponentFactory(sharedApplicationFactory, contextProvider, handlerProvider, executorFactory, formDelegate, webViewClientProvider, 11);
        LazyFactory lazyWebView = new LazyFactory(contextProvider, 17, webViewFactory);
        // formProvider depends on lazyWebView, which depends on webViewFactory, which holds
        // formDelegate, so the form and its web view reach each other through that delegate.
        CachedProvider formProvider = CachedProvider.of(new ComponentFactory(sharedApplicationFactory, (CachedProvider) graph.consentInfoProvider, contextProvider, webViewClientProvider, resourceFactory, lazyWebView, 10));
        // The delegate may be assigned only once; finding it already set throws rather than
        // overwriting it.
        if (formDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here formDelegate.get() resolves through formProvider, giving the ConsentFormImpl
        // loaded below.
        formDelegate.delegate = formProvider;
        ((ConsentFormImpl) formDelegate.get()).load(successListener, failureListener);
    }

    public final void preloadForm() {
        ConsentFormResource resource = (ConsentFormResource) cachedForm.get();
        if (resource == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }
        ConsentComponentHolder component = (ConsentComponentHolder) builderProvider.get();
        component.getClass();
        ConsentGraph graph = component.graph;
        InstanceFactory applicationFactory = (InstanceFactory) graph.applicationFactory;
        CachedProvider contextProvider = CachedProvider.of(new FactoryProvider(applicationFactory, 1));
        InstanceFactory resourceFactory = new InstanceFactory(resource);
        DelegateFactory formDelegate = new DelegateFactory(19, false);
        InstanceFactory sharedApplicationFactory = (InstanceFactory) graph.applicationFactory;
        CachedProvider handlerProvider = (CachedProvider) graph.handlerProvider;
        ExecutorFactory executorFactory = (ExecutorFactory) graph.executorProvider;
        CachedProvider webViewClientProvider = (CachedProvider) graph.webViewClientProvider;
        ComponentFactory webViewFactory = new ComponentFactory(sharedApplicationFactory, contextProvider, handlerProvider, executorFactory, formDelegate, webViewClientProvider, 11);
        LazyFactory lazyWebView = new LazyFactory(contextProvider, 17, webViewFactory);
        CachedProvider formProvider = CachedProvider.of(new ComponentFactory(sharedApplicationFactory, (CachedProvider) graph.consentInfoProvider, contextProvider, webViewClientProvider, resourceFactory, lazyWebView, 10));
        if (formDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        formDelegate.delegate = formProvider;
        ConsentFormImpl form = (ConsentFormImpl) formDelegate.get();
        // Set before the post so the flag is already in place when the DispatchTask runs.
        form.preloaded = true;
        // The remaining work runs later on the main thread, after this method has returned.
        MainThread.handler.post(
                new DispatchTask(this, 7, form));
    }

}
