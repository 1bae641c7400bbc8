// Stand-in for the ads SDK's ad load listener (a remote callback).
package adsclient;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
