// Stand-in for the consent SDK's component factory: kind 10 builds a form, kind 11 a form's web view.
package assembly;

import android.os.Handler;
import android.webkit.WebViewClient;

import suppliers.ComponentSupplier;
import ump.consent.ConsentFormImpl;
import ump.consent.ConsentFormResource;
import ump.consent.ConsentGraph;
import ump.consent.FormContext;
import ump.consent.ScriptWebView;

public final class ComponentFactory implements ComponentSupplier {
    private final ComponentSupplier[] providers;
    private final int kind;

    public ComponentFactory(final ComponentSupplier first, final ComponentSupplier second, final ComponentSupplier third,
            final ComponentSupplier fourth, final ComponentSupplier fifth, final ComponentSupplier sixth, final int kind) {
        this.providers = new ComponentSupplier[] {first, second, third, fourth, fifth, sixth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 10) {
            return new ConsentFormImpl((ConsentFormResource) providers[4].get(), providers[5]);
        }
        final ConsentGraph bridge = new ConsentGraph(providers[0], providers[2], providers[3], providers[5], null, providers[4]);
        final ScriptWebView view = new ScriptWebView((FormContext) providers[1].get(), (Handler) providers[2].get(), bridge);
        view.setWebViewClient((WebViewClient) providers[5].get());
        return view;
    }
}
