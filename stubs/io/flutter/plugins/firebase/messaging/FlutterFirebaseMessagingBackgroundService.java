// Stand-in for the messaging plug-in's background service: the messages queued before start-up and its background executor.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final List<Intent> messagingQueue = Collections.synchronizedList(new ArrayList<>());
    public static final FlutterFirebaseMessagingBackgroundExecutor flutterBackgroundExecutor = new FlutterFirebaseMessagingBackgroundExecutor();
}
