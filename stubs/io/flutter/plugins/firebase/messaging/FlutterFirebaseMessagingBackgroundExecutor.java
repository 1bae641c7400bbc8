// Stand-in for the messaging plug-in's background executor: whether its Dart callback dispatcher is ready, and the messages it was handed.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    public final AtomicBoolean isCallbackDispatcherReady = new AtomicBoolean();
    public final List<Intent> delivered = Collections.synchronizedList(new ArrayList<>());

    /**
     * The latch is counted down at once; no Dart callback runs.
     */
    public void executeDartCallbackInBackgroundIsolate(final Intent intent, final CountDownLatch latch) {
        delivered.add(intent);
        latch.countDown();
    }
}
