/*
 * Tests MeasurementServiceProxy against a local Binder stub. Two-way calls must carry the service
 * descriptor, and the stub logs the arguments it reads for each code, then writes a typed reply
 * for the proxy to decode. One-way callback transactions are checked against the "callback"
 * descriptor, and their payload is copied into oneWay so the test can read it back.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.F_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    /**
     * Each entry is the transaction code followed by the values read from it, in the order they
     * were read.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Holds the payload of the latest one-way transaction, following its interface token, so tests
     * can decode it.
     */
    private final Parcel oneWay = Parcel.obtain();

    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // One-way transactions are callbacks; after the descriptor check their remaining bytes
            // are copied and the position is rewound for reading.
            if (flags == IBinder.FLAG_ONEWAY) {
                data.enforceInterface("callback");
                log(code, "one-way");
                oneWay.setDataSize(0);
                oneWay.appendFrom(data, data.dataPosition(), data.dataAvail());
                oneWay.setDataPosition(0);
                return true;
            }
            data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            // The exception header is written before every reply payload, since the proxy reads it
            // first.
            reply.writeNoException();
            if (code == 24) {
                log(code, data.readInt(), ((Bundle) F_2.a(data, Bundle.CREATOR)).getString("k"));
                reply.writeTypedList(Collections.singletonList(new EventPayloadParcel(1L, null, "e", null, 0, 0L, null)));
            } else if (code == 15) {
                log(code, data.readString(), data.readString(), data.readString(), data.readInt());
                reply.writeTypedList(Arrays.asList(new UserAttribute(), new UserAttribute()));
            } else if (code == 9) {
                log(code, data.readInt(), data.readString());
                reply.writeByteArray(new byte[] {4, 2});
            } else if (code == 21) {
                log(code, data.readInt());
                F_2.c(reply, new AppInstanceInfo());
            } else if (code == 31) {
                // The last value is true when the binder passed in the call is this same service.
                log(code, data.readInt(), F_2.a(data, Bundle.CREATOR), data.readStrongBinder() == this);
            } else {
                log(code, data.readLong(), data.readString(), data.readString(), data.readString());
            }
            return true;
        }
    };

    private void log(final Object... values) {
        calls.add(Arrays.toString(values));
    }

    @Test
    public void callsWriteTheirArgumentsAndReadTheirReplies() {
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertEquals("e", ((EventPayloadParcel) proxy.getSessionEvents(bundle, null).get(0)).name);
        assertEquals(2, proxy.getUserPropertiesByName("origin", "app", "name", true).size());
        assertArrayEquals(new byte[] {4, 2}, proxy.getAppInstanceBytes(new EventBatch(), "app"));
        assertNotNull(proxy.getAppInstanceInfo(new AppMetadata()));
        proxy.requestData(null, null, new ListCallbackProxy(service, "callback", 0));
        proxy.logTimedEvent(5L, "app", "event", "params");
        // The boolean true arrives as int 1, and a null argument is logged as null.
        assertEquals(Arrays.asList("[24, 0, v]", "[15, null, app, name, 1]", "[9, 1, app]", "[21, 1]",
                "[31, 0, null, true]", "[10, 5, app, event, params]"), calls);
    }

    @Test
    public void callbacksSendOneWay() throws Exception {
        // Each callback sends a one-way transaction with code 1, and its payload is decoded from
        // oneWay.
        new ListCallbackProxy(service, "callback", 0).onResult(Arrays.asList(new UserAttribute(), new UserAttribute()));
        assertEquals(2, oneWay.createTypedArrayList(UserAttribute.CREATOR).size());
        new ResultCallbackProxy(service, "callback", 0).onEvent(new ItemListParcel(Collections.singletonList("x")));
        assertEquals(Collections.singletonList("x"), ((ItemListParcel) F_2.a(oneWay, ItemListParcel.CREATOR)).items);
        assertEquals(Arrays.asList("[1, one-way]", "[1, one-way]"), calls);
    }
}
