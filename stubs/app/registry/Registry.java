// Stands in for the media library's process-wide registry: the options it is built with.
package app.registry;

import android.content.Context;

import app.lock.Lock;
import app.settings.Settings;

import java.util.HashMap;

public final class Registry {
    public static final Lock lock = new Lock();
    public static Registry instance;

    public final Context context;
    public final Settings settings;

    public Registry(final Context context, final HashMap extras, final Object name, final Settings settings, final boolean enabled) {
        this.context = context;
        this.settings = settings;
    }
}
