// Stands in for the measurement SDK's task that registers an event interceptor with the client's service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public final class l0_2 implements Runnable {
    public final f0_2 client;
    public final e0_2 interceptor;

    public l0_2(final f0_2 client, final e0_2 interceptor, final int kind) {
        this.client = client;
        this.interceptor = interceptor;
    }

    @Override
    public void run() {
        try {
            client.i.registerOnMeasurementEventListener(interceptor);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
