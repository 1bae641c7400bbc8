// Stands in for the measurement SDK's task that registers an event listener proxy with the client's service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public final class RegisterEventListenerTask implements Runnable {
    public final MeasurementClient client;
    public final EventListenerProxy listenerProxy;

    public RegisterEventListenerTask(final MeasurementClient client, final EventListenerProxy listenerProxy, final int kind) {
        this.client = client;
        this.listenerProxy = listenerProxy;
    }

    @Override
    public void run() {
        try {
            client.connection.registerOnMeasurementEventListener(listenerProxy);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
