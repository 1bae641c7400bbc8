package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The part of a measurement runtime that counts the components built on it and those initialized.
 */
public abstract class MeasurementBase implements AppContextProvider {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public MeasurementConfig config;
    public MeasurementUtils utils;
}
