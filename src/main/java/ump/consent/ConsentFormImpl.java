package ump.consent;

import listeners.FormLoadFailureListener;
import listeners.FormLoadSuccessListener;
import suppliers.ComponentSupplier;

/**
 * A consent form: its resource, shown in a web view built on first use. Loading puts the resource's
 * page in the web view, whose client reports the outcome to the listeners given.
 */
public final class ConsentFormImpl {
    public final ConsentFormResource resource;
    public final ComponentSupplier webView;
    public boolean preloaded;
    private FormLoadSuccessListener successListener;
    private FormLoadFailureListener failureListener;

    public ConsentFormImpl(final ConsentFormResource resource, final ComponentSupplier webView) {
        this.resource = resource;
        this.webView = webView;
    }

    /**
     * Listeners are stored before loading so the client's callbacks find them; a second load
     * replaces them.
     */
    public void load(final FormLoadSuccessListener successListener, final FormLoadFailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
        ((ScriptWebView) webView.get()).loadDataWithBaseURL(null, resource.body, "text/html", "UTF-8", null);
    }

    /**
     * Called by the web view client; throws NullPointerException if load never set a listener.
     */
    void onLoaded() {
        successListener.onFormLoadSuccess(this);
    }

    /**
     * The error reaches the listener as a FormError with the same code and message.
     */
    void onLoadFailed(final ConsentError error) {
        failureListener.onFormLoadFailure(error.toFormError());
    }
}
