/*
 * Checks that ServiceFactory turns each integer type into a service of the class at that position
 * in the types array. It also checks that indexes 4 and 8 return the same instance from two
 * separate factories.
 */
package app.task;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import app.manager.Manager;
import app.measurement.Holder;
import app.player.Tracker;
import app.prefs.Preferences;
import app.registry.Registry;
import app.source.DataCache;
import app.store.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    @Test
    public void eachTypeBuildsItsServiceAndSharesTheSingletons() {
        Context context = RuntimeEnvironment.getApplication();
        Class<?>[] types = {AudioManager.class, LocalStore.class, DataCache.class, Preferences.class,
            Registry.class, Tracker.class, Holder.class, Manager.class, Store.class};
        // The loop runs over indexes 0 to 8, so each new service type needs its class added here
        // at its index.
        for (int type = 0; type < types.length; type++) {
            assertTrue(types[type].isInstance(new ServiceFactory(context, type).get()));
        }
        assertSame(new ServiceFactory(context, 4).get(), new ServiceFactory(context, 4).get());
        assertSame(new ServiceFactory(context, 8).get(), new ServiceFactory(context, 8).get());
    }
}
