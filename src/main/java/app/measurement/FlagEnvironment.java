package app.measurement;

/**
 * The runtime flags are read in; null until a measurement runtime is created.
 */
public final class FlagEnvironment {
    /**
     * Volatile so a provider set on one thread is seen on others.
     */
    public static volatile AppContextProvider current;
}
