/*
 * Exercises the Tasks helpers: blocking waits on tasks, combined completion, error conversion,
 * string templates and interleaving, span replacement, cookie channel registration, current-user
 * fetching and a call's toString. Waits run on separate threads because awaitTask refuses the main
 * thread. Each wait is bounded, so a missing completion fails the test instead of hanging it.
 */
package app.plugin.bridge;

import static org.junit.Assert.*;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import auth.AccessToken;
import errors.CodedException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import tasks.WriteTask;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Runs the callable on a fresh thread and waits at most 5 seconds. Robolectric runs the test
     * itself on the main thread, where awaiting throws IllegalStateException.
     */
    private static Object off(Callable<Object> call) throws Exception {
        FutureTask<Object> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void tasksAreAwaitedOffTheMainThreadThroughTheLatch() throws Exception {
        assertThrows(IllegalStateException.class, () -> Tasks.awaitTask(Tasks.completedTask(1)));
        assertEquals(1, off(() -> Tasks.awaitTask(Tasks.completedTask(1))));
        Exception failure = new Exception();
        WriteTask pending = new WriteTask(), failing = new WriteTask();
        FutureTask<Object> waiting = new FutureTask<>(() -> Tasks.awaitTask(pending));
        FutureTask<Object> failed = new FutureTask<>(() -> Tasks.awaitTask(failing));
        new Thread(waiting).start();
        new Thread(failed).start();
        // The pause lets both waiters block before the tasks complete, so the completions
        // themselves must release them.
        Thread.sleep(50);
        pending.setResult("late");
        failing.setException(failure);
        assertEquals("late", waiting.get(5, TimeUnit.SECONDS));
        // awaitTask wraps the task's failure and FutureTask wraps that again, so the original
        // exception sits two causes deep.
        assertSame(failure, assertThrows(ExecutionException.class, () -> failed.get(5, TimeUnit.SECONDS)).getCause().getCause());
        // A 10 ms timeout on a task that nobody completes surfaces as a TimeoutException.
        assertTrue(assertThrows(ExecutionException.class, () -> off(() -> Tasks.awaitTaskWithTimeout(new WriteTask(), 10, TimeUnit.MILLISECONDS))).getCause() instanceof TimeoutException);
        // With a direct executor the callable runs at once, and the exception it throws becomes
        // the task's exception.
        assertSame(failure, Tasks.callAsync(Runnable::run, () -> { throw failure; }).getException());

        WriteTask first = new WriteTask(), second = new WriteTask();
        // A null element is rejected immediately. Otherwise the combined task waits for every
        // member, and one failure makes its exception an ExecutionException.
        assertThrows(NullPointerException.class, () -> Tasks.whenAllSucceed(Arrays.asList(first, null)));
        WriteTask all = Tasks.whenAllSucceed(List.of(first, second));
        first.setResult(1);
        assertFalse(all.isComplete());
        second.setException(failure);
        assertTrue(all.getException() instanceof ExecutionException);
    }

    @Test
    public void errorsTextAndSpans() throws Exception {
        CodedException unknown = new CodedException("outer", "unknown");
        unknown.initCause(new IllegalStateException("inner"));
        // The code comes from the CodedException wrapped in the RuntimeException, and the message
        // from that exception's own cause; the conversion also logs one line.
        assertEquals(Map.of("code", "unknown", "message", "inner"), Tasks.errorToMap(new RuntimeException(unknown)));
        assertEquals(1, ShadowLog.getLogsForTag("FLTFirebaseFirestore").size());
        messages.ChannelError[] sent = new messages.ChannelError[1];
        // A plain exception is reported with the code "firebase_firestore", its own message and
        // empty details.
        Tasks.reportError(error -> sent[0] = error, new RuntimeException("plain"));
        assertEquals("firebase_firestore plain {}", sent[0].code + " " + sent[0].getMessage() + " " + sent[0].details);

        // Each %s takes the next argument. A %s left without an argument stays as it is, and
        // surplus arguments are appended in brackets.
        assertEquals("a 1 b %s", Tasks.formatTemplate("a %s b %s", 1));
        assertEquals("x 1 [2, null]", Tasks.formatTemplate("x %s", 1, 2, null));
        // Characters alternate starting with the first string, which may be one longer; "a"
        // against "bc" is rejected.
        assertEquals("abcde", Tasks.interleave("ace", "bd"));
        assertThrows(IllegalArgumentException.class, () -> Tasks.interleave("a", "bc"));
        StringBuilder marks = new StringBuilder();
        Tasks.appendPlaceholders(3, marks);
        assertEquals("?,?,?", marks.toString());
        // UTF-8 continuation bytes run from 0x80 to 0xBF, so 0xC0 is not one and 0xBF is.
        assertTrue(Tasks.isNotContinuationByte((byte) 0xC0) && !Tasks.isNotContinuationByte((byte) 0xBF));
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        // Repeating the same span type over the same range replaces the span, while a different
        // range adds a second one, leaving two.
        Tasks.replaceSpan(text, new StyleSpan(1), 0, 2);
        Tasks.replaceSpan(text, new StyleSpan(1), 0, 2);
        Tasks.replaceSpan(text, new StyleSpan(1), 1, 3);
        assertEquals(2, text.getSpans(0, 5, StyleSpan.class).length);
        Tasks.sendUnityMessage("m", "x");
        assertEquals(1, ShadowLog.getLogsForTag("I8.f").size());
    }

    @Test
    public void cookieChannelsUserFetchAndToString() {
        messaging.Messenger messenger = new messaging.Messenger();
        Tasks.setUpCookieManager(messenger, new webview.CookieManagerApi() {
            public void instance(long identifier) {}

            public void setCookie(Object manager, String url, String value) {}

            public boolean removeAllCookies(Object manager) {
                return true;
            }

            public void setAcceptThirdPartyCookies(Object manager, Object webView, boolean accept) {}
        });
        // Registering with an API fills every handler, and passing null replaces all four with
        // null.
        assertFalse(messenger.handlers.containsValue(null));
        Tasks.setUpCookieManager(messenger, null);
        assertEquals(Arrays.asList(null, null, null, null), new ArrayList<>(messenger.handlers.values()));

        auth.TokenManager tokens = auth.TokenManager.companion.getInstance();
        // The fetch clears a token that expired at the epoch, while a valid token is used for a
        // graph request.
        tokens.current = new AccessToken("old", new Date(0));
        Tasks.fetchCurrentUser();
        assertNull(tokens.current);
        tokens.current = new AccessToken("t", AccessToken.defaultExpiration);
        Tasks.fetchCurrentUser();
        assertEquals(List.of("t"), graph.GraphRequests.requestedTokens);

        // Only the abstract accessors are stubbed. toString joins the method name, the sql
        // argument and the argument list, and hasNoResult is false here.
        Tasks call = new Tasks(6) {
            public Object getArgument(String name) {
                return name.equals("sql") ? "SELECT ?" : List.of(1);
            }

            public String getMethodName() {
                return "query";
            }

            public result.ResultSink getSink() {
                return null;
            }

            public ops.OperationHandler getHandler() {
                return null;
            }

            public boolean isCompleted() {
                return false;
            }
        };
        assertFalse(call.hasNoResult());
        assertEquals("query SELECT ? [1]", call.toString());
    }
}
