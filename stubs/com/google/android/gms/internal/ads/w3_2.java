// Stands in for the ads SDK's message class: its field number.
package com.google.android.gms.internal.ads;

public final class w3_2 {
    public static final int zza = 1;
}
