// Stand-in for a Play services measurement flag group; reading it loads nothing here.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static void a() {
    }
}
