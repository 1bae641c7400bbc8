// Stands in for the measurement SDK's client: its log tag, listeners with their interceptors, service connection and the tasks queued for its own thread.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    public final String a = "FA";
    public final List<Pair> e = new ArrayList<>();
    public MeasurementConnection i;
    public final List<Runnable> queued = new ArrayList<>();

    public void f(final Runnable task) {
        queued.add(task);
    }
}
