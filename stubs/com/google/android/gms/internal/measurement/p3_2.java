// Stands in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class p3_2 {
    public static final U3_2 a = new U3_2();
}
