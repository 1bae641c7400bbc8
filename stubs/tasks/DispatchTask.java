// Stand-in for the consent SDK's main-thread runnable: kind 7 makes a preloaded form the loader's pending form and loads it (a failure drops it), kind 8 runs a script in a web view.
package tasks;

import android.util.Log;

import ump.consent.ConsentFormImpl;
import ump.consent.ConsentFormLoader;
import ump.consent.ScriptWebView;

public final class DispatchTask implements Runnable {
    private final Object owner;
    private final int kind;
    private final Object argument;

    public DispatchTask(final Object owner, final int kind, final Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((ScriptWebView) owner).evaluateJavascript((String) argument, null);
            return;
        }
        final ConsentFormLoader loader = (ConsentFormLoader) owner;
        final ConsentFormImpl form = (ConsentFormImpl) argument;
        loader.pendingForm.set(form);
        form.load(loaded -> { }, error -> {
            loader.pendingForm.compareAndSet(form, null);
            Log.w("UserMessagingPlatform", "Failed to preload a form: " + error.message);
        });
    }
}
