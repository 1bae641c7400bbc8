/*
 * A client-side binder proxy that turns each measurement-service call into a transaction on the
 * remote binder. Every method gets a data parcel from the base class, writes its arguments in a
 * fixed order and sends the parcel under its own integer transaction code. Methods with a result
 * use transactWithReply, read the value from the reply parcel and recycle that parcel before
 * returning. Void methods use transactNoReply and read nothing back. The write order and codes
 * must match what the receiving side reads, so reordering writes or changing a code breaks that
 * call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import ipc.BaseProxy;

public final class MeasurementServiceProxy extends BaseProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Passes the fixed interface descriptor and the number 5 to the base proxy; the descriptor
        // must be the interface token the remote binder expects.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 5);
    }

    @Override
    public final List getSessionEvents(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Metadata is written before the bundle, the opposite of the parameter order, and any
        // change here must keep this wire order.
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        com.google.android.gms.internal.measurement.F_2.c(data, bundle);
        // Code 24 returns a typed list, which is built from the reply before the reply is
        // recycled, because a recycled parcel must not be read.
        Parcel reply = transactWithReply(data, 24);
        // createTypedArrayList returns null when a null list was written, so callers can receive
        // null rather than an empty list.
        ArrayList result = reply.createTypedArrayList(EventPayloadParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setEventParams(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Here the bundle precedes the metadata, the reverse of getSessionEvents.
        com.google.android.gms.internal.measurement.F_2.c(data, bundle);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 19);
    }

    @Override
    public final void logEvent(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Whatever its name, this sends a conditional user property followed by metadata under
        // code 12 and reads no reply.
        com.google.android.gms.internal.measurement.F_2.c(data, conditionalUserProperty);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 12);
    }

    @Override
    public final List getConditionalProperties(String str, String str2, String str3) {
        Parcel data = obtainData();
        // the first argument is always sent as null
        data.writeString(null);
        // Only str2 and str3 carry caller values, and the reply is read as a list of conditional
        // user properties.
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void onDisconnect(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 4);
    }

    @Override
    public final List getUserProperties(String str, String str2, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Unlike getConditionalProperties, str is sent as given, and the metadata follows the two
        // strings.
        data.writeString(str);
        data.writeString(str2);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 25);
    }

    @Override
    public final void storeEvent(UserAttribute userAttribute, AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, userAttribute);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 2);
    }

    @Override
    public final void setUserAttribute(AppMetadata appMetadata, EventSettings eventSettings) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        com.google.android.gms.internal.measurement.F_2.c(data, eventSettings);
        transactNoReply(data, 30);
    }

    @Override
    public final byte[] getAppInstanceBytes(EventBatch eventBatch, String str) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, eventBatch);
        // The string follows the batch, and the reply's byte array is read with createByteArray,
        // which yields null when a null array was written.
        data.writeString(str);
        Parcel reply = transactWithReply(data, 9);
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void onAppBackground(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 27);
    }

    @Override
    public final List getUserAttributes(String str, String str2, boolean flag, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.F_2.a;
        // The boolean goes on the wire as an int, 1 for true and 0 for false, between the two
        // strings and the metadata.
        data.writeInt(flag ? 1 : 0);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 14);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void beginSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 18);
    }

    @Override
    public final void requestData(AppMetadata appMetadata, Bundle bundle, IResultCallback iResultCallback) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        com.google.android.gms.internal.measurement.F_2.c(data, bundle);
        // No reply is read here, so nothing returns to the caller directly; the callback is
        // written after the metadata and the bundle.
        com.google.android.gms.internal.measurement.F_2.b(data, iResultCallback);
        transactNoReply(data, 31);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 20);
    }

    @Override
    public final void startSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 6);
    }

    @Override
    public final void uploadBatch(EventBatch eventBatch, AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, eventBatch);
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 1);
    }

    @Override
    public final void registerListener(AppMetadata appMetadata, IntListParcel intListParcel, ResultCallback resultCallback) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        com.google.android.gms.internal.measurement.F_2.c(data, intListParcel);
        // Follows the same pattern as requestData: metadata, then the int list parcel, then the
        // callback, under code 29.
        com.google.android.gms.internal.measurement.F_2.b(data, resultCallback);
        transactNoReply(data, 29);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 11);
        // readString may return null if null was written on the other side.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 21);
        // The parcelable result is read through the helper with AppInstanceInfo.CREATOR before the
        // reply is recycled.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) com.google.android.gms.internal.measurement.F_2.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final List getUserPropertiesByName(String str, String str2, String str3, boolean flag) {
        Parcel data = obtainData();
        // the first argument is always sent as null
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.F_2.a;
        // As in getUserAttributes, the flag is sent as 1 or 0, but here it follows the strings and
        // no metadata is written.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactWithReply(data, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void logTimedEvent(long timestamp, String str, String str2, String str3) {
        Parcel data = obtainData();
        // Sends the timestamp as a long followed by three strings, with no metadata, and reads no
        // reply.
        data.writeLong(timestamp);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactNoReply(data, 10);
    }

    @Override
    public final void onAppForeground(AppMetadata appMetadata) {
        Parcel data = obtainData();
        com.google.android.gms.internal.measurement.F_2.c(data, appMetadata);
        transactNoReply(data, 26);
    }
}
