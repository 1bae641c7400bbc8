// Stands in for the ads SDK's background start task; the SDK's work itself is not rebuilt.
package com.google.android.gms.internal.ads;

public final class zu implements Runnable {
    public final Object target;
    public final Object argument;

    public zu(final Object target, final int kind, final Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
