/*
 * A WebView holding a main-thread Handler and a ConsentGraph; callJs builds a script call and
 * posts it to that handler as a DispatchTask, so it runs later on the handler's thread.
 */
package ump.consent;

import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.E0_2;

import tasks.DispatchTask;

/**
 * WebView that runs consent scripts through its handler.
 */
public final class ScriptWebView extends WebView {

    public final ConsentGraph bridge;
    public final Handler mainHandler;
    public boolean ready = false;

    public static final int DEFAULT_ID = 0;

    public ScriptWebView(FormContext context, Handler mainHandler, ConsentGraph bridge) {
        super(context);
        this.mainHandler = mainHandler;
        this.bridge = bridge;
    }

    public final void callJs(String jsFuncName, String argument) {
        // The call string is assembled from the function name, "(", the argument and ");", with
        // the argument inserted as given.
        String jsCall = E0_2.p(jsFuncName, "(", argument, ");");
        mainHandler.post(new DispatchTask(this, 8, jsCall));
    }


}
