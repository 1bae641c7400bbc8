// Stands in for the ads SDK's future callback.
package com.google.android.gms.internal.ads;

public interface yu {
    void x(Throwable error);

    void p(Object result);
}
