/*
 * Shared task and plugin helpers. The static methods block on, create and combine tasks, turn
 * exceptions into code and message maps, format and splice strings, set spans, reflectively send a
 * string message, and wire the cookie channels. The abstract instance part is a result sink whose
 * success and error calls go to the sink that subclasses supply. Subclasses also supply arguments,
 * method name, handler and completion state, and the fixed type picks the toString format.
 */
package app.plugin.bridge;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.dispatch.Dispatcher;

import auth.AccessToken;
import auth.TokenManager;

import callbacks.Callback;

import checks.Asserts;

import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.measurement.E0_2;

import errors.CodedException;

import executors.DirectExecutor;

import graph.GraphRequests;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import login.AccessTokenState;

import media.MediaInfo;

import messages.ChannelError;
import messages.ErrorInfo;
import messages.ResultCallback;

import messaging.Codec;
import messaging.Messenger;

import ops.OperationHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import registrar.ApiRegistrar;

import result.ResultSink;

import storage.Store;

import streams.StreamEntry;

import tasks.TaskExecutors;
import tasks.TaskResult;
import tasks.TaskRunnable;
import tasks.WhenAllListener;
import tasks.WriteTask;

import webview.ApiCodec;
import webview.CookieManagerApi;
import webview.CookieManagerHandler;

public abstract class Tasks implements ResultSink {
    public static volatile Store store;
    public final int type;
    /**
     * Cached by sendUnityMessage after its first successful lookup, so later calls skip the name
     * search.
     */
    public static Class unityPlayerClass;

    public Tasks(int type) {
        this.type = type;
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown as
     * is without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Maps a finished task to an outcome. Success returns the result, cancellation throws
     * CancellationException, and any other state wraps the task's exception in ExecutionException.
     * The shown callers reach this only after the task is complete.
     */
    public static Object getTaskResult(TaskResult task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * True for signed values -64 through 127 and false for -128 through -65. For example, (byte)
     * 0x80 is -128 and gives false, while 'A' (65) gives true.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Only an old span of the same class with exactly these bounds and flag value 33 is removed,
     * so calling this again does not stack duplicates. Spans with other bounds or flags stay in
     * place.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int start, int end) {
        for (Object span : spannableStringBuilder.getSpans(start, end, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(span) == start && spannableStringBuilder.getSpanEnd(span) == end && spannableStringBuilder.getSpanFlags(span) == 33) {
                spannableStringBuilder.removeSpan(span);
            }
        }
        spannableStringBuilder.setSpan(obj, start, end, 33);
    }

    /**
     * For count 3 this appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(int count, StringBuilder sb) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Blocks the calling thread until the task finishes and then returns its outcome through
     * getTaskResult. Any thrown exception, including InterruptedException and ExecutionException,
     * is passed on unchanged by rethrow even though none is declared.
     */
    public static Object awaitTask(TaskResult task) {
        try {
            Asserts.checkNotMainThread("Must not be called on the main application thread");
            Looper myLooper = Looper.myLooper();
            // Refuses to block on a looper thread with this name as well as on the main thread.
            if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
                throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
            }
            Asserts.checkNotNull(task, "Task must not be null");
            // If the task is already complete, the result is read at once and no listeners are
            // attached.
            if (task.isComplete()) {
                return getTaskResult(task);
            }
            // The dispatcher's data is a CountDownLatch. The same dispatcher listens for
            // success, failure and cancellation, so any outcome releases the wait. The direct
            // executor runs it on the completing thread.
            Dispatcher dispatcher = new Dispatcher(21);
            DirectExecutor executor = TaskExecutors.direct;
            task.addOnSuccessListener(executor, dispatcher);
            task.addOnFailureListener(executor, dispatcher);
            task.addOnCanceledListener(executor, dispatcher);
            ((CountDownLatch) dispatcher.data).await();
            return getTaskResult(task);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same checks and listener setup as awaitTask, but the wait is bounded and the checked
     * exceptions are declared instead of rethrown.
     */
    public static Object awaitTaskWithTimeout(TaskResult task, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        Asserts.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
        Asserts.checkNotNull(task, "Task must not be null");
        Asserts.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        Dispatcher dispatcher = new Dispatcher(21);
        DirectExecutor executor = TaskExecutors.direct;
        task.addOnSuccessListener(executor, dispatcher);
        task.addOnFailureListener(executor, dispatcher);
        task.addOnCanceledListener(executor, dispatcher);
        // await returns false when the time runs out before any listener fires, and that case ends
        // in TimeoutException.
        if (((CountDownLatch) dispatcher.data).await(timeout, timeUnit)) {
            return getTaskResult(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    /**
     * The task is returned right away and the executor decides when the callable runs. The task
     * and the callable are both handed to the runnable.
     */
    public static WriteTask callAsync(Executor executor, Callable callable) {
        Asserts.checkNotNull(executor, "Executor must not be null");
        WriteTask task = new WriteTask();
        executor.execute(new TaskRunnable(6, task, callable, false));
        return task;
    }

    /**
     * A null exception gives an empty map. A CodedException is used directly. When the cause is a
     * CodedException, that cause's own cause becomes the second argument if it exists, and
     * otherwise the cause is passed twice. Other exceptions also give an empty map.
     */
    public static HashMap errorToMap(Exception exc) {
        ErrorInfo info;
        HashMap hashMap = new HashMap();
        if (exc != null) {
            if (exc instanceof CodedException) {
                CodedException codedException = (CodedException) exc;
                info = new ErrorInfo(codedException, exc.getCause());
            } else if (exc.getCause() == null || !(exc.getCause() instanceof CodedException)) {
                info = null;
            } else {
                CodedException cause = (CodedException) exc.getCause();
                info = new ErrorInfo(cause, exc.getCause().getCause() != null ? exc.getCause().getCause() : exc.getCause());
            }
            if (info != null) {
                hashMap.put("code", info.code);
                hashMap.put("message", info.message);
            }
            // Only the literal code "unknown" is logged with the full exception; every other code
            // is returned silently.
            if (hashMap.containsKey("code") && ((String) hashMap.get("code")).equals("unknown")) {
                Log.e("FLTFirebaseFirestore", "An unknown error occurred", exc);
            }
        }
        return hashMap;
    }

    /**
     * Without a current token this does nothing. An inactive token is cleared as the current one.
     * An active token's string starts an asynchronous user-info request.
     */
    public static void fetchCurrentUser() {
        Date date = AccessToken.defaultExpiration;
        AccessToken accessToken = AccessTokenState.getCurrent();
        if (accessToken == null) {
            return;
        }
        if (!AccessTokenState.isCurrentActive()) {
            TokenManager.companion.getInstance().setCurrent(null, true);
            return;
        }
        Callback callback = new Callback();
        GraphRequests.requestUserInfoAsync(accessToken.token, callback);
    }

    /**
     * Returns a task that already holds this exception, so listeners added later see it as failed.
     */
    public static WriteTask failedTask(Exception exception) {
        WriteTask task = new WriteTask();
        task.setException(exception);
        return task;
    }

    /**
     * Returns a task that already holds this result, which may be null, as whenAllSucceed uses.
     */
    public static WriteTask completedTask(Object obj) {
        WriteTask task = new WriteTask();
        task.setResult(obj);
        return task;
    }

    /**
     * Invalid JSON text throws JSONException. A missing "streams" or "chapters" array is treated
     * as absent rather than as an error, and the returned value is built from the whole parsed
     * object.
     */
    public static MediaInfo parseMediaInfo(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        JSONArray streams = json.optJSONArray("streams");
        JSONArray chapters = json.optJSONArray("chapters");
        ArrayList streamList = new ArrayList();
        if (streams != null) {
            for (int i = 0; i < streams.length(); i++) {
                if (streams.optJSONObject(i) != null) {
                    streamList.add(new StreamEntry());
                }
            }
        }
        ArrayList chapterList = new ArrayList();
        if (chapters != null) {
            for (int i = 0; i < chapters.length(); i++) {
                if (chapters.optJSONObject(i) != null) {
                    chapterList.add(new Callback());
                }
            }
        }
        return new MediaInfo(json);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Each %s takes the next argument in order. For example, ("a %s b %s", 1) gives "a 1 b %s",
     * and ("x %s", 1, 2) gives "x 1 [2]". A null template becomes "null".
     */
    public static String formatTemplate(String str, Object... objArr) {
        String template = String.valueOf(str);
        int argIndex = 0;
        for (int index = 0; index < objArr.length; index++) {
            Object obj = objArr[index];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectName = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectName, e);
                    obj = E0_2.q("<", objectName, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // The caller's array is overwritten in place with the string form of each argument.
            objArr[index] = obj;
        }
        // Room for about 16 characters per argument is reserved up front.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + template.length());
        int start = 0;
        for (; argIndex < objArr.length; argIndex++) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(objArr[argIndex]);
            start = placeholder + 2;
        }
        sb.append(template, start, template.length());
        // Arguments left over once the placeholders run out are appended in square brackets,
        // separated by commas.
        if (argIndex < objArr.length) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int i = argIndex + 1; i < objArr.length; i++) {
                sb.append(", ");
                sb.append(objArr[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * str must be the same length as str2 or one longer. For example, "abc" and "12" give "a1b2c",
     * and "ab" and "12" give "a1b2". Any other length difference throws IllegalArgumentException.
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str2.length() + str.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    public static void walkParentsOfView(EditorInfo info, InputConnection connection, TextView view) {
        if (connection != null && info.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Sends an error whose details are the map from errorToMap, so the details have no code or
     * message when the exception carries no CodedException.
     */
    public static void reportError(ResultCallback callback, Exception e) {
        HashMap map = errorToMap(e);
        callback.error(new ChannelError("firebase_firestore", e.getMessage(), map));
    }

    /**
     * The class is found by name on first use. The method taking three strings is called with the
     * class as receiver, which reflection ignores for static methods. Any exception, including a
     * missing class, is logged and not thrown.
     */
    public static final void sendUnityMessage(String methodName, String message) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class cls = unityPlayerClass;
            if (cls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }
            Method method = cls.getMethod("UnitySendMessage", String.class, String.class, String.class);
            Class playerClass = unityPlayerClass;
            if (playerClass == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }
            method.invoke(playerClass, "UnityFacebookSDKPlugin", methodName, message);
        } catch (Exception e) {
            Log.e("I8.f", "Failed to send message to Unity", e);
        }
    }

    public static void setUpCookieManager(Messenger binaryMessenger, CookieManagerApi api) {
        ApiRegistrar registrar;
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Uses the registrar's codec when api and its registrar are both present, and otherwise a
        // new ApiCodec(0).
        Codec codec = (api == null || (registrar = api.registrar) == null) ? new ApiCodec(0) : registrar.getCodec();
        // Each cookie operation gets its own lc, named after the operation, and is passed a
        // CookieManagerHandler whose index (0 to 3) picks the operation. When api is null, null is
        // passed instead.
        lc instanceChannel = new lc(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.instance", codec, null, 25);
        if (api != null) {
            instanceChannel.B(new CookieManagerHandler(api, 0));
        } else {
            instanceChannel.B(null);
        }
        lc setCookieChannel = new lc(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie", codec, null, 25);
        if (api != null) {
            setCookieChannel.B(new CookieManagerHandler(api, 1));
        } else {
            setCookieChannel.B(null);
        }
        lc removeAllCookiesChannel = new lc(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.removeAllCookies", codec, null, 25);
        if (api != null) {
            removeAllCookiesChannel.B(new CookieManagerHandler(api, 2));
        } else {
            removeAllCookiesChannel.B(null);
        }
        lc thirdPartyCookiesChannel = new lc(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setAcceptThirdPartyCookies", codec, null, 25);
        if (api != null) {
            thirdPartyCookiesChannel.B(new CookieManagerHandler(api, 3));
        } else {
            thirdPartyCookiesChannel.B(null);
        }
    }

    /**
     * A null or empty list gives a task already completed with null. Every element is checked
     * before any listener is attached, so one null element throws before any task is touched.
     */
    public static WriteTask whenAllSucceed(List list) {
        if (list == null || list.isEmpty()) {
            return completedTask(null);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        WriteTask result = new WriteTask();
        // A single listener, sized to the list, is attached to every task for success, failure and
        // cancellation, so it sees each outcome.
        WhenAllListener listener = new WhenAllListener(list.size(), result);
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            TaskResult task = (TaskResult) it2.next();
            DirectExecutor executor = TaskExecutors.direct;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, listener);
            task.addOnCanceledListener(executor, listener);
        }
        return result;
    }

    /**
     * success and error both go to the sink that the subclass supplies on each call.
     */
    @Override
    public void success(Serializable serializable) {
        getSink().success(serializable);
    }

    @Override
    public void error(String str, HashMap hashMap) {
        getSink().error(str, hashMap);
    }

    public abstract Object getArgument(String str);

    public abstract String getMethodName();

    /**
     * True only for an argument equal to Boolean.TRUE. A missing argument or the string "true"
     * gives false.
     */
    public boolean hasNoResult() {
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    public abstract ResultSink getSink();

    public abstract OperationHandler getHandler();

    public abstract boolean isCompleted();

    /**
     * Only type 6 prints the method name with the "sql" and "arguments" arguments. Every other
     * type falls back to the default form.
     */
    @Override
    public String toString() {
        switch (this.type) {
            default:
                return super.toString();
            case 6:
                return getMethodName() + " " + ((String) getArgument("sql")) + " " + ((List) getArgument("arguments"));
        }
    }
}
