/*
 * Tests that changing the shared TC string preference schedules a delayed consent update on the
 * main looper. The update fires 500 ms after the last change, so a change made while one is
 * waiting restarts the wait and only the latest value is applied. lastScheduled is nonzero only
 * while an update is waiting.
 */
package app.measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class DelayedPosterTest {
    private final MeasurementRuntime runtime =
            new MeasurementRuntime(RuntimeEnvironment.getApplication(), new Clock() {});

    @Test
    public void tcStringChangeSchedulesTheConsentUpdate() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(runtime.context);
        DelayedPoster task = runtime.analytics.consentUpdateTask;
        // A change to an unrelated key schedules nothing.
        preferences.edit().putString("other", "x").commit();
        assertEquals(0L, task.lastScheduled);
        preferences.edit().putString("IABTCF_TCString", "CP1").commit();
        assertNotEquals(0L, task.lastScheduled);
        // Worked timing: at 499 ms nothing has been applied, and at 500 ms the update applies CP1
        // and resets lastScheduled to 0.
        idle(499);
        assertNull(runtime.analytics.tcString);
        idle(1);
        assertEquals("CP1", runtime.analytics.tcString);
        assertEquals(0L, task.lastScheduled);

        preferences.edit().putString("IABTCF_TCString", "CP2").commit();
        idle(300);
        // CP3 arrives 300 ms after CP2 and restarts the 500 ms wait, so CP2 is never applied, and
        // CP3 is applied 500 ms after its own change.
        preferences.edit().putString("IABTCF_TCString", "CP3").commit();
        idle(499);
        assertEquals("CP1", runtime.analytics.tcString);
        idle(1);
        assertEquals("CP3", runtime.analytics.tcString);
        preferences.edit().putString("IABTCF_TCString", "CP4").commit();
        // schedule(-1) cancels the waiting update, so CP4 is still not applied after 1000 ms.
        task.schedule(-1);
        assertEquals(0L, task.lastScheduled);
        idle(1000);
        assertEquals("CP3", runtime.analytics.tcString);
    }

    private static void idle(final long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
