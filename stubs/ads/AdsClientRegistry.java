// Stands in for the ads SDK's client registry: keeps the settings client it is given.
package ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdsClientRegistry {
    private static final AdsClientRegistry INSTANCE = new AdsClientRegistry();

    public final Object lock = new Object();
    public Client client;

    public static AdsClientRegistry getInstance() {
        return INSTANCE;
    }

    public interface Client {
        void openDebugMenu(ObjectWrapper context, String adUnitId) throws RemoteException;

        void setAppMuted(boolean muted) throws RemoteException;
    }
}
