// Stands in for the measurement SDK's event listener proxy: the listener it hands events to.
package com.google.android.gms.internal.measurement;

import events.Listener;

public final class EventListenerProxy {
    public final Listener listener;

    public EventListenerProxy(final Listener listener) {
        this.listener = listener;
    }
}
