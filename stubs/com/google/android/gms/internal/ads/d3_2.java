// Stand-in for the ads SDK's media source event dispatcher: its window index and media period id.
package com.google.android.gms.internal.ads;

public final class d3_2 {
    public final int windowIndex;
    public final Object mediaPeriodId;

    public d3_2(int windowIndex, Object mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
