// Stands in for the ads SDK's flag list: the flags read here, with their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class S6_2 {
    public static Context context;
    public static final O6_2 n5 = new O6_2(Boolean.FALSE);
    public static final O6_2 W0 = new O6_2(Long.valueOf(3600000L));
    public static final O6_2 Sa = new O6_2(Boolean.FALSE);
    public static final O6_2 u9 = new O6_2(Boolean.FALSE);
    public static final O6_2 v9 = new O6_2(Integer.valueOf(3));

    public static void a(final Context context) {
        S6_2.context = context;
    }
}
