// Stand-in for the web-view library's instance manager: identifiers of weakly held instances and its cleanup loop.
package app.webview;

import android.os.Handler;
import android.os.Looper;

import app.bridge.FinalizationListener;
import app.dispatch.TaskRunner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class InstanceManager {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<WeakReference<Object>, Long> identifiers = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunner cleanupTask = new TaskRunner(this, 5);
    public final long cleanupInterval = 3000L;
    public final FinalizationListener finalizationListener;
    public boolean stopped;

    public InstanceManager(FinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
    }
}
