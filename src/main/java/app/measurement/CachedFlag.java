package app.measurement;

import androidx.lifecycle.S_2;

import java.util.List;

public final class CachedFlag {
  public static final Object globalLock = new Object();
  public final Object instanceLock = new Object();
  public final String flagName;
  public final Object defaultValue;
  public final ValueProvider loader;

  public volatile Object cachedValue = null;

  public CachedFlag(String flagName, Object defaultValue, ValueProvider loader) {
    this.flagName = flagName;
    this.defaultValue = defaultValue;
    this.loader = loader;
  }

  /**
   * Returns the passed value if non-null; otherwise refreshes every registered flag off the main
   * thread and then loads this one directly, falling back to the default on failure.
   */
  public final Object resolve(Object cachedValue) {
    synchronized (instanceLock) {}

    // Fast Path: Return value immediately if it exists.
    if (cachedValue != null) {
      return cachedValue;
    }

    // If the flag environment has not been set up, we cannot refresh. Return default.
    if (FlagEnvironment.current == null) {
      return defaultValue;
    }

    // Lock global to check the main thread state and ensure thread safety during refresh.
    synchronized (globalLock) {
      // If on main thread, skip refresh and return current (or default) value.
      if (S_2.c()) {
        return this.cachedValue == null ? defaultValue : this.cachedValue;
      }
    }

    // Refresh all registered flags.
    try {
      for (CachedFlag flag : (List<CachedFlag>) Flags.all) {

        // Checked again per flag because the global lock is not held while loaders run.
        if (S_2.c()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }

        Object retrievedValue;
        try {
          retrievedValue = flag.loader != null ? flag.loader.get() : null;
        } catch (IllegalStateException e) {
          // A loader that fails this way caches null, so later reads fall back to the default
          // instead of failing.
          retrievedValue = null;
        }

        // Writes go under the global lock so the main-thread read above sees a whole value.
        synchronized (globalLock) {
          flag.cachedValue = retrievedValue;
        }
      }
    } catch (SecurityException e) {
      // Ignore and fall through to load this specific flag.
    }

    // Finally, load this specific flag directly.
    if (this.loader == null) {
      return defaultValue;
    }

    try {
      return this.loader.get();
    } catch (SecurityException e) {
      return defaultValue;
    } catch (IllegalStateException e) {
      return defaultValue;
    }
  }
}
