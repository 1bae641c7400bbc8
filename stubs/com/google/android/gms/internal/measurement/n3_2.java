// Stands in for a Play services measurement flag group holder.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final X3_2 O = new X3_2();
}
