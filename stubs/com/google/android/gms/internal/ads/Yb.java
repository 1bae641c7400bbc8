// Stand-in for the ads SDK's remote ad callback: D reports a failure code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Yb {
    void D(int code) throws RemoteException;
}
