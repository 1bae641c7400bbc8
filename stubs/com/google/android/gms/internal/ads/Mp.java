// Stands in for the ads SDK's outcome listener; the SDK hands it in.
package com.google.android.gms.internal.ads;

public interface Mp {
    void a(Ip outcome);

    void h();
}
