// Stands in for the ads SDK's load outcome: set once, success or failure with its error.
package com.google.android.gms.internal.ads;

public final class Ip {
    public Throwable error;
    public Boolean success;

    public boolean k() {
        return success == null;
    }

    public void q(final Throwable error) {
        this.error = error;
    }

    public void s0(final boolean success) {
        this.success = success;
    }
}
