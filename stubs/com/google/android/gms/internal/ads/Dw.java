// Stands in for the ads SDK's shared empty value.
package com.google.android.gms.internal.ads;

public final class Dw {
    public static final Dw b = new Dw();
}
