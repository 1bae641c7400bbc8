// Stands in for the ads SDK's callback adapter factory (a).
package com.google.android.gms.internal.ads;

public final class Lc {
    public static final Lc a = new Lc();

    public P6.b_2 a(final W5.k_2 transactor) {
        return new P6.b_2(transactor);
    }
}
