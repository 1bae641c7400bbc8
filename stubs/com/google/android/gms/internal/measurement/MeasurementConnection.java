// Stands in for the measurement SDK's connection to its service, where event listeners are registered.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface MeasurementConnection {
    void registerOnMeasurementEventListener(EventListenerProxy listenerProxy) throws RemoteException;
}
