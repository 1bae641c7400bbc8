// Stand-in for the ads SDK's rewarded ad used when no ads client is there: zzb marks it failed.
package com.google.android.gms.ads.internal.client;

public final class zzfj {
    public boolean failed;

    public static void zzb(final zzfj ad) {
        ad.failed = true;
    }
}
