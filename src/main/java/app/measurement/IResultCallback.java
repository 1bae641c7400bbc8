/*
 * Receives a list result; RemoteException allows delivery across a binder call.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IResultCallback extends IInterface {
  void onResult(List list) throws RemoteException;
}
