// Stand-in for the messaging plug-in's background service: the messages queued before start-up (U) and its Dart executor (V).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final List<Intent> U = Collections.synchronizedList(new ArrayList<>());
    public static final DartExecutor V = new DartExecutor();

    public static final class DartExecutor {
        public final AtomicBoolean N = new AtomicBoolean();
        public final List<Intent> delivered = Collections.synchronizedList(new ArrayList<>());

        public void a(final Intent intent, final CountDownLatch latch) {
            delivered.add(intent);
            latch.countDown();
        }
    }
}
