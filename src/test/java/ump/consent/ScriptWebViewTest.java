/*
 * Checks that callJs does not evaluate its script at once but posts it to the Handler given to the
 * view. Nothing is evaluated until the main looper runs its queue, and then the call "f" with
 * argument "1" appears as "f(1);".
 */
package ump.consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScriptWebViewTest {
    @Test
    public void callJsRunsTheCallOnItsHandler() {
        ScriptWebView view = new ScriptWebView(new FormContext(RuntimeEnvironment.getApplication()),
                new Handler(Looper.getMainLooper()), null);
        view.callJs("f", "1");
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("f(1);", shadowOf(view).getLastEvaluatedJavascript());
    }
}
