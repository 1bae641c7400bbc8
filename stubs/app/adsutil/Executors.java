// Stands in for the ads SDK's background executor.
package app.adsutil;

import java.util.concurrent.Executor;

public final class Executors {
    public static Executor background = java.util.concurrent.Executors.newCachedThreadPool();
}
