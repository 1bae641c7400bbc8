// Stands in for the measurement SDK's event interceptor: the listener it hands events to.
package com.google.android.gms.internal.measurement;

import events.Listener;

public final class e0_2 {
    public final Listener listener;

    public e0_2(final Listener listener) {
        this.listener = listener;
    }
}
