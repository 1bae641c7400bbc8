/*
 * Looks up stored rows for a package name, event name and origin, and returns the database result
 * from call. Each branch first calls ensureInitialized on the zzig service's measurement component
 * and passes its database through requireInitialized. Kinds 0 and 1 both call queryProperties;
 * kind 2 and any other value call queryAttributes, all with the same three arguments.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzig;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Only 0, 1 and 2 have cases; any other value runs the attribute query.
     */
    public final int kind;

    public final zzig service;

    public final String packageName;

    public final String eventName;

    public final String origin;

    /**
     * kind is the last constructor parameter; the three strings are passed to the query in the
     * order given here.
     */
    public QueryCallable(zzig service, String packageName, String eventName,
                         String origin, int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.eventName = eventName;
        this.origin = origin;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                zzig service = this.service;
                service.measurement.ensureInitialized();
                LocalDatabase database = service.measurement.database;
                AppMeasurementImpl2.requireInitialized(database);
                // The arguments keep the order package name, event name, origin.
                return database.queryProperties( this.packageName,  this.eventName, this.origin);
            }
            case 1: {
                zzig binder = this.service;

                binder.measurement.ensureInitialized();
                final LocalDatabase database = binder.measurement.database;
                AppMeasurementImpl2.requireInitialized(database);
                return database.queryProperties( this.packageName,  this.eventName,  this.origin);
            }
            case 2: {
                zzig binder = this.service;

                binder.measurement.ensureInitialized();
                final LocalDatabase database = binder.measurement.database;
                AppMeasurementImpl2.requireInitialized(database);
                return database.queryAttributes( this.packageName,  this.eventName, this.origin);
            }

            default: {
                zzig binder = this.service;

                binder.measurement.ensureInitialized();
                final LocalDatabase database = binder.measurement.database;
                AppMeasurementImpl2.requireInitialized(database);
                return database.queryAttributes( this.packageName,  this.eventName,  this.origin);
            }

        }
    }

}
