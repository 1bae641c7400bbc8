// Stands in for the ads SDK's handle that a holder releases; the SDK hands in the implementation.
package com.google.android.gms.internal.ads;

public abstract class C5_2 implements app.ads.AdHandle {
}
