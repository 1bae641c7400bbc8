// Stands in for the ads SDK's flag list: the flags read here, with their defaults.
package com.google.android.gms.internal.ads;

public final class S6_2 {
    public static final O6_2 n5 = new O6_2(Boolean.FALSE);
    public static final O6_2 W0 = new O6_2(Long.valueOf(3600000L));
}
