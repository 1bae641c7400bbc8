package ump.consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the form shown in a web view how its page loaded: once finished the view is ready and the
 * form loaded; an error fails the form with code 2.
 */
public final class FormWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(final WebView view, final String url) {
        ((ScriptWebView) view).ready = true;
        // Ready is set before onLoaded, so the success listener sees a ready view.
        form(view).onLoaded();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(final WebView view, final int errorCode, final String description,
            final String failingUrl) {
        // Every reported error fails the form with code 2, using the description as its message.
        form(view).onLoadFailed(new ConsentError(2, description));
    }

    private static ConsentFormImpl form(final WebView view) {
        return (ConsentFormImpl) ((ScriptWebView) view).bridge.formProvider.get();
    }
}
