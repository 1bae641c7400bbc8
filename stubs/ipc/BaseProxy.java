// Stand-in for the Play services binder proxy base: interface token, two-way and one-way calls.
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(final IBinder remote, final String descriptor, final int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * RemoteException becomes a runtime exception here; the Play services proxy throws
     * RemoteException.
     */
    public final Parcel transactWithReply(final Parcel data, final int code) {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final void transactNoReply(final Parcel data, final int code) {
        transactWithReply(data, code).recycle();
    }

    public final void transactOneWay(final Parcel data) throws RemoteException {
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
