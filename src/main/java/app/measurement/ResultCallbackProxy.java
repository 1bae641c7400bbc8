/*
 * A client-side binder proxy for ResultCallback: onEvent writes the item list parcel into a fresh
 * data parcel and sends it one-way, so the caller reads no reply.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

public final class ResultCallbackProxy extends BaseProxy implements ResultCallback {
    public ResultCallbackProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public final void onEvent(ItemListParcel itemListParcel) throws RemoteException {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, itemListParcel);
        transactOneWay(data);
    }
}
