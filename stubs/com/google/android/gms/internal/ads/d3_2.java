// Stand-in for the ads SDK's media source event dispatcher: its window index and media period id.
package com.google.android.gms.internal.ads;

public final class d3_2 {
    public final int b;
    public final Object c;

    public d3_2(int b, Object c) {
        this.b = b;
        this.c = c;
    }
}
