// Stands in for the ads SDK's signal generator: its reporter, retry count, success flag and web-view starts.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import signals.SignalReporter;

public final class zzau {
    public final SignalReporter reporter = new SignalReporter();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean webViewInitialized = new AtomicBoolean();
    public int webViewStarts;

    public void initializeWebViewForSignalCollection() {
        webViewStarts++;
    }
}
