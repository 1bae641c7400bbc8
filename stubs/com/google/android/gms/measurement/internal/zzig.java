// Stand-in for the measurement service's binder in Play services: holds the service-side measurement, keeps the metadata its two static entry points are handed, and answers the app's calls: it keeps the last metadata sent under each code and gives each app id one instance id.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.measurement.AppMeasurementImpl2;
import app.measurement.AppMetadata;
import com.google.android.gms.internal.measurement.F_2;
import creator.ParcelCreator;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class zzig extends Binder {
    private static final Parcelable.Creator METADATA = new ParcelCreator(16);

    public final AppMeasurementImpl2 measurement;
    public AppMetadata zzaMetadata;
    public AppMetadata zzbMetadata;
    public final Map<Integer, AppMetadata> received = new ConcurrentHashMap<>();
    public final Map<String, String> instanceIds = new ConcurrentHashMap<>();

    public zzig(final AppMeasurementImpl2 service) {
        this.measurement = service;
    }

    public static void zza(final zzig service, final AppMetadata metadata) {
        service.zzaMetadata = metadata;
    }

    public static void zzb(final zzig service, final AppMetadata metadata) {
        service.zzbMetadata = metadata;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        // resetData, getAppInstanceId, onAppBackground and uploadBatch; uploadBatch sends its batch
        // first, which is its presence flag alone.
        if (code != 25 && code != 11 && code != 27 && code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (code == 1) {
            data.readInt();
        }
        final AppMetadata metadata = (AppMetadata) F_2.a(data, METADATA);
        received.put(code, metadata);
        reply.writeNoException();
        if (code == 11) {
            reply.writeString(instanceIds.computeIfAbsent(metadata.appId, appId -> UUID.randomUUID().toString()));
        }
        return true;
    }
}
