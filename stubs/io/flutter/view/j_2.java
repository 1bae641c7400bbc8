// Stands in for Flutter's accessibility bridge: builds events for virtual views of its root view and keeps those sent.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final View a;
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public j_2(final View rootView) {
        this.a = rootView;
    }

    public AccessibilityEvent d(final int virtualViewId, final int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(a, virtualViewId);
        return event;
    }

    public void g(final int virtualViewId, final int eventType) {
        h(d(virtualViewId, eventType));
    }

    public void h(final AccessibilityEvent event) {
        sent.add(event);
    }
}
