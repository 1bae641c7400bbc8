package ump.consent;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread: a handler posting to it, and the check that a call runs on it.
 */
final class MainThread {
    static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    /**
     * Throws unless this thread's looper is the main one; a thread with no looper fails too.
     */
    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method is not called on the main thread.");
        }
    }
}
