// Stands in for the media library's process-wide store: the options it is built with.
package app.store;

import android.content.Context;

import app.lock.Lock;
import app.storeconfig.Config;

import java.util.HashMap;

public final class Store {
    public static final Lock lock = new Lock();
    public static Store instance;

    public final Context context;
    public final Config config;

    public Store(final Context context, final HashMap extras, final Object name, final Config config, final boolean enabled) {
        this.context = context;
        this.config = config;
    }
}
