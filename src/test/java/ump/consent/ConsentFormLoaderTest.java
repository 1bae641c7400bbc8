/*
 * Tests ConsentFormLoader when its graph's executors run tasks inline on the calling thread and
 * its handler posts to the main looper. loadForm must be called on the main thread and reports a
 * missing form through its failure callback. RunnableTask kind 0 preloads a form from cachedForm
 * into a ScriptWebView and keeps it in pendingForm until the page reports an error.
 */
package ump.consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import factories.InstanceFactory;
import threading.ExecutorFactory;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> outcomes = new ArrayList<>();
    /**
     * With Runnable::run, background work finishes inside the call, while posts to the main-looper
     * handler run only when the test idles the looper.
     */
    private final ConsentFormLoader loader = new ConsentFormLoader(() -> new ConsentComponentHolder(new ConsentGraph(
            new InstanceFactory(app), CachedProvider.of(() -> new Handler(Looper.getMainLooper())),
            new ExecutorFactory(Runnable::run), CachedProvider.of(FormWebViewClient::new), CachedProvider.of(() -> null),
            null)), Runnable::run);

    @Test
    public void loadFormRunsOnTheMainThreadAndFailsAtOnceWithoutAResource() throws Exception {
        loader.loadForm(outcomes::add, error -> outcomes.add(error.errorCode + " " + error.message));
        // With nothing in cachedForm, the failure callback receives error code 3 at once.
        assertEquals(List.of("3 No available form can be built."), outcomes);
        loader.cachedForm.set(new ConsentFormResource("title", "<p>form</p>"));
        loader.loadForm(outcomes::add, outcomes::add);
        // With a resource cached, loadForm delivers nothing during the call, so the count stays at
        // 1.
        assertEquals(1, outcomes.size());
        FutureTask<Void> offMain = new FutureTask<>(() -> loader.loadForm(outcomes::add, outcomes::add), null);
        new Thread(offMain).start();
        // From another thread, loadForm throws IllegalStateException, which FutureTask wraps in an
        // ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void preloadedFormIsPendingUntilItsPageFails() {
        new RunnableTask(loader, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a cached resource, the preload leaves no pending form even after the main looper
        // runs.
        assertNull(loader.pendingForm.get());
        loader.cachedForm.set(new ConsentFormResource("title", "<p>form</p>"));
        new RunnableTask(loader, 0).run();
        // The form is built by a post to the main looper, so it appears only once the looper is
        // idled.
        assertNull(loader.pendingForm.get());
        shadowOf(Looper.getMainLooper()).idle();
        ConsentFormImpl form = (ConsentFormImpl) loader.pendingForm.get();
        assertTrue(form.preloaded);
        ScriptWebView view = (ScriptWebView) form.webView.get();
        assertSame(form, view.bridge.formProvider.get());
        assertEquals("<p>form</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A finished page marks the view ready and keeps the form pending, and a later load error
        // clears pendingForm.
        client.onPageFinished(view, "about:blank");
        assertTrue(view.ready);
        assertSame(form, loader.pendingForm.get());
        client.onReceivedError(view, -2, "offline", "about:blank");
        assertNull(loader.pendingForm.get());
    }
}
