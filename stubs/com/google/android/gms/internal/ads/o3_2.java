// Stands in for the ads SDK's ad info that a holder copies; the SDK hands it in.
package com.google.android.gms.internal.ads;

public interface o3_2 {
    Object z();

    boolean C();

    Object x();

    void y();
}
