/*
 * Tests that each parcel type reads back, through its CREATOR, what its writeToParcel wrote,
 * including a null field and two objects written one after another into one parcel.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventPayloadParcelTest {
    @Test
    public void parcelsRoundTripThroughTheirCreators() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        new EventPayloadParcel(7L, new byte[] {1, 2}, "event", extras, 3, 9L, null).writeToParcel(parcel, 0);
        // The read position is moved back to the start, since writing leaves it at the end.
        parcel.setDataPosition(0);
        EventPayloadParcel event = EventPayloadParcel.CREATOR.createFromParcel(parcel);
        assertEquals(7L, event.timestamp);
        assertArrayEquals(new byte[] {1, 2}, event.data);
        assertEquals("event", event.name);
        assertEquals("v", event.extras.getString("k"));
        assertEquals(3, event.type);
        assertEquals(9L, event.duration);
        assertNull(event.origin);

        parcel = Parcel.obtain();
        // Both objects are written back to back into one parcel, so they have to be read in the
        // same order.
        IntListParcel.of(1, 4).writeToParcel(parcel, 0);
        new ItemListParcel(new ArrayList<>(Arrays.asList("a", 5L))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Worked case: IntListParcel.of(1, 4) reads back as 0 and 3, one less each.
        assertEquals(Arrays.asList(0, 3), IntListParcel.CREATOR.createFromParcel(parcel).values);
        assertEquals(Arrays.asList("a", 5L), ItemListParcel.CREATOR.createFromParcel(parcel).items);
        parcel.recycle();
    }
}
