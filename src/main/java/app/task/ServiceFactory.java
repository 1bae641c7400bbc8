/*
 * Supplies one service object per type code through ValueProvider.get(), each built from the
 * stored Context. Most types build a fresh object on every call. Type 4, and any type outside 0–7,
 * instead return a process-wide instance that is created under a class lock on first use and
 * reused afterwards.
 */
package app.task;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.measurement.O1_2;

import app.measurement.Holder;

import app.measurement.ValueProvider;
import app.clock.Clock;
import app.source.DataCache;
import app.prefs.Preferences;
import app.player.Tracker;
import app.init.Placeholder;
import app.config.Pool;
import app.manager.Manager;
import app.store.Store;
import app.storeconfig.Config;
import app.registry.Registry;
import app.settings.Settings;
import app.lock.Lock;

import java.util.HashMap;
import java.util.HashSet;

public final class ServiceFactory implements ValueProvider {
    public final int type;
    public final Context context;

    public ServiceFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // app.measurement.ValueProvider
    public final Object get() {
        switch (this.type) {
            case 0:
                // The service is looked up from the application context. getClass() makes a
                // missing service fail here with NullPointerException instead of at the caller's
                // first use.
                Object systemService = this.context.getApplicationContext().getSystemService("audio");
                systemService.getClass();
                return (AudioManager) systemService;
            case 1:
                Context context = this.context;
                return new LocalStore(context);
            case 2:
                Clock clock = new Clock();
                Context context2 = this.context;
                // A new Clock and cache are built on each call, so separate callers never share
                // them.
                return new DataCache(new O1_2(context2, 6), clock);
            case 3:
                Context context3 = this.context;
                return new Preferences(context3);
            case 4:
                Context context4 = this.context;
                Lock lock = Registry.lock;
                Registry registry;
                // The null check and the assignment sit under the same Registry.class lock, so
                // concurrent first calls still end with a single instance.
                synchronized (Registry.class) {
                    if (Registry.instance == null) {
                        // The options object is built only on the first call, and its fields feed
                        // the constructor.
                        xl options = new xl(context4, 2);
                        HashMap map = (HashMap) options.Q;
                        Settings settings = (Settings) options.R;
                        boolean z = options.O;
                        Registry.instance = new Registry((Context) options.P, map, options.N, settings, z);
                    }
                    registry = Registry.instance;
                }
                return registry;
            case 5:
                Context context5 = this.context;
                return new Tracker(context5);
            case 6:
                // A new Holder(12) is returned on every call.
                Object value = Placeholder.value;
                Context context6 = this.context;
                new Pool(1);
                context6.getApplicationContext();
                Holder holder = new Holder(12);
                HashMap map3 = new HashMap();
                new HashSet();
                HashMap map4 = new HashMap();
                map3.clear();
                map4.clear();
                return holder;
            case 7:
                Context context7 = this.context;
                return new Manager(context7);
            default:
                Context context8 = this.context;
                Lock lock2 = Store.lock;
                Store store;
                // Uses the same create-once pattern as type 4, guarded by Store.class and building
                // its options with argument 1.
                synchronized (Store.class) {
                    if (Store.instance == null) {
                        xl options2 = new xl(context8, 1);
                        HashMap map2 = (HashMap) options2.Q;
                        Config config = (Config) options2.R;
                        boolean z2 = options2.O;
                        Store.instance = new Store((Context) options2.P, map2, options2.N, config, z2);
                    }
                    store = Store.instance;
                }
                return store;
        }
    }
}
