/*
 * A client-side binder proxy for a result callback: onResult writes the given list as a typed list
 * into a fresh data parcel and sends it as a one-way transaction, reading no reply.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ipc.BaseProxy;

public final class ListCallbackProxy extends BaseProxy implements IResultCallback {
    public ListCallbackProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public final void onResult(List list) throws RemoteException {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transactOneWay(data);
    }
}
