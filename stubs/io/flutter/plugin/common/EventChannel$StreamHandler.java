// Stands in for Flutter's stream handler of an event channel: onListen on listen, onCancel on cancel.
package io.flutter.plugin.common;

import app.plugin.bridge.BufferedEventSink;

public interface EventChannel$StreamHandler {
    void onListen(BufferedEventSink sink);

    void onCancel();
}
