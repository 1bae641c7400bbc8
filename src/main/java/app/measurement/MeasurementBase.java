/*
 * Holds what every measurement runtime shares, such as context, clock, config, logger and
 * frontend, plus static checks that throw unless a component exists and is initialized. The upload
 * controller is created lazily under the object's lock.
 */
package app.measurement;

import android.content.Context;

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
    public Context context;
    public Clock clock;
    /**
     * Field initializers run before any subclass constructor, so the logger exists before
     * MeasurementRuntime calls its initialize.
     */
    public final AppLogger logger = new AppLogger(this);
    public AppMeasurementImpl frontend;
    private UploadController uploadController;

    /**
     * Synchronized so that two threads asking at once get one controller, not one each.
     */
    public final synchronized UploadController uploadController() {
        if (uploadController == null) {
            uploadController = new UploadController(this);
        }
        return uploadController;
    }

    public abstract boolean isEnabled();

    public abstract SessionTracker getSessionStore();

    public static void ensureReady(final AppLogger logger) {
        verifyLogger(logger);
    }

    public static void verify(final Object component) {
        // Passing true means only a null component throws; initialization is never checked here.
        MeasurementRuntime.requireReady(component, true);
    }

    public static void verifyActive(final InitializableAnalyticsComponent component) {
        MeasurementRuntime.ensureInitialized(component);
    }

    public static void verifyLogger(final AppLogger logger) {
        MeasurementRuntime.ensureActive(logger);
    }
}
