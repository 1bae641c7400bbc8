// Stand-in for the ads SDK's content hash thread: its lock (P) and started flag (N).
package com.google.android.gms.internal.ads;

public final class i5_2 extends Thread {
    public final Object P = new Object();
    public boolean N;
}
