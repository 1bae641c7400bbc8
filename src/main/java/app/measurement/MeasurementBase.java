package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

import time.Clock;

/**
 * The part of a measurement runtime that counts the components built on it and those initialized.
 */
public abstract class MeasurementBase implements AppContextProvider {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public MeasurementConfig config;
    public MeasurementUtils utils;
    public Clock clock;
    public final AppLogger logger = new AppLogger(this);

    public abstract boolean isEnabled();

    public abstract SessionTracker getSessionStore();

    public static void ensureReady(final AppLogger logger) {
        MeasurementRuntime.ensureActive(logger);
    }
}
