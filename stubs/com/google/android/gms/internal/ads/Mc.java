// Stands in for the ads SDK's error report sink; the SDK hands it in.
package com.google.android.gms.internal.ads;

public interface Mc {
    void d(Fl report);
}
