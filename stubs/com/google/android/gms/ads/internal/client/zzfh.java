// Stand-in for the ads SDK's ad manager used when no ads client is there: keeps its listener (N).
package com.google.android.gms.ads.internal.client;

import adsclient.AdLoadListener;

public final class zzfh {
    public AdLoadListener N;
}
