// Stands in for the ads SDK's message builder.
package com.google.android.gms.internal.ads;

public final class v3_2 {
    public static v3_2 x() {
        return new v3_2();
    }
}
