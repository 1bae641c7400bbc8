// Stands in for the measurement SDK's client: its log tag, listeners with their proxies, service connection and the tasks queued for its own thread.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final String tag = "FA";
    public final List<Pair> eventListeners = new ArrayList<>();
    public MeasurementConnection connection;
    public final List<Runnable> queued = new ArrayList<>();

    public void execute(final Runnable task) {
        queued.add(task);
    }
}
