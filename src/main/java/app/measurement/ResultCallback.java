/*
 * A binder interface whose single method delivers an item list parcel.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onEvent(ItemListParcel itemListParcel) throws RemoteException;
}
