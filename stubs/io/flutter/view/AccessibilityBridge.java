// Stands in for Flutter's accessibility bridge: builds events for virtual views of its root view and keeps those sent.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityBridge {
    public final View rootAccessibilityView;
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public AccessibilityBridge(final View rootView) {
        this.rootAccessibilityView = rootView;
    }

    public AccessibilityEvent obtainAccessibilityEvent(final int virtualViewId, final int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(rootAccessibilityView, virtualViewId);
        return event;
    }

    public void sendAccessibilityEvent(final int virtualViewId, final int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(virtualViewId, eventType));
    }

    /**
     * Only records the event in sent. Flutter's bridge, when accessibility is enabled, asks the
     * root view's parent to send it.
     */
    public void sendAccessibilityEvent(final AccessibilityEvent event) {
        sent.add(event);
    }
}
