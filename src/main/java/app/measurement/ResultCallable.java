/*
 * Runs a query on the measurement component with a Bundle of parameters and an AppMetadata, and
 * returns its result from call. Kind 0 and every other value take the same steps:
 * ensureInitialized on the zzig service's component, then query(params, event).
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzig;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    /**
     * Any value works; 0 and non-zero behave the same.
     */
    public final int kind;

    public final AppMetadata event;

    public final Bundle params;

    public final zzig service;

    public ResultCallable(zzig service, AppMetadata event, Bundle params,
                          int kind) {
        this.kind = kind;
        this.event = event;
        this.params = params;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                zzig binder = service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 appMeasurementImpl2 = binder.measurement;
                AppMetadata metadata = event;
                // params is passed first and the metadata second, the reverse of the field order.
                return appMeasurementImpl2.query( params, metadata);
            }
            default: {
                zzig binder = service;
                binder.measurement.ensureInitialized();
                AppMeasurementImpl2 appMeasurementImpl22 = binder.measurement;
                AppMetadata appMetadata = event;
                return appMeasurementImpl22.query( params, appMetadata);
            }
        }
    }
}
