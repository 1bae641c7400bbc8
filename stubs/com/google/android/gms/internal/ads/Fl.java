// Stands in for the ads SDK's error report: its level and error.
package com.google.android.gms.internal.ads;

import app.adsclient.ErrorEvent;

public final class Fl {
    public final int level;
    public final ErrorEvent event;

    public Fl(final int level, final ErrorEvent event) {
        this.level = level;
        this.event = event;
    }
}
