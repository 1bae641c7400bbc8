// Stand-in for the measurement service's binder: holds the service-side measurement and keeps the metadata its two static entry points are handed.
package com.google.android.gms.measurement.internal;

import app.measurement.AppMeasurementImpl2;
import app.measurement.AppMetadata;

public final class zzig {
    public final AppMeasurementImpl2 N;
    public AppMetadata zzaMetadata;
    public AppMetadata zzbMetadata;

    public zzig(final AppMeasurementImpl2 service) {
        this.N = service;
    }

    public static void zza(final zzig service, final AppMetadata metadata) {
        service.zzaMetadata = metadata;
    }

    public static void zzb(final zzig service, final AppMetadata metadata) {
        service.zzbMetadata = metadata;
    }
}
