// Stands in for the ads SDK's ad source: its name.
package com.google.android.gms.internal.ads;

public final class El {
    public final String a;

    public El(final String a) {
        this.a = a;
    }
}
