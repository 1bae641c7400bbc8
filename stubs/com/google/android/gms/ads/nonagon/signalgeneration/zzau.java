// Stands in for the ads SDK's signal generator: its reporter, retry count, success flag and web-view starts.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import signals.SignalReporter;

public final class zzau {
    public final SignalReporter X = new SignalReporter();
    public final AtomicInteger p0 = new AtomicInteger();
    public final AtomicBoolean o0 = new AtomicBoolean();
    public int webViewStarts;

    public void B6() {
        webViewStarts++;
    }
}
