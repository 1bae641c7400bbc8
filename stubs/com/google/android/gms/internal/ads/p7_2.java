// Stands in for the ads SDK's flag list holding the content hash flag (b).
package com.google.android.gms.internal.ads;

public final class p7_2 {
    public static final O6_2 b = new O6_2(Boolean.FALSE);
}
