// Stand-in for the ads SDK's ad overlay: p closes it.
package com.google.android.gms.ads.internal.overlay;

public final class zzm {
    public boolean closed;

    public void p() {
        closed = true;
    }
}
