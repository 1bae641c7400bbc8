// Stand-in for the messaging plug-in's main-thread runnable; kind 29 hands a message to the Dart executor.
package callbacks;

import android.content.Intent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;

public final class CallbackTask implements Runnable {
    private final Intent intent;
    private final CountDownLatch latch;

    public CallbackTask(final Intent intent, final int kind, final CountDownLatch latch) {
        this.intent = intent;
        this.latch = latch;
    }

    @Override
    public void run() {
        FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate(intent, latch);
    }
}
