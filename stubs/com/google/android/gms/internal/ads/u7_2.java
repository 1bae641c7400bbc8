// Stands in for the ads SDK's flag group of the query-info load: whether it may start in the background.
package com.google.android.gms.internal.ads;

public final class u7_2 {
    public static final O6_2 j = new O6_2(Boolean.FALSE);
}
